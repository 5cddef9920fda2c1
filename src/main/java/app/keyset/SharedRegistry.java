package app.keyset;

import app.util.ArrayMap;

public final class SharedRegistry {
	public static final ArrayMap INSTANCE = new ArrayMap<>();
}
