/*
 * One static, raw-typed ArrayMap shared by every user of this class.
 */
package app.keyset;

import androidx.collection.ArrayMap;

public final class SharedRegistry {
	public static final ArrayMap INSTANCE = new ArrayMap<>();
}
