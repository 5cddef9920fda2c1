/*
 * Walks an owner's entries list first and then its map's entry set, using one index that runs past
 * the end of the list before switching to a lazily created map iterator. remove deletes from
 * whichever source the last next call came from.
 */
package app.keyset;

import java.util.Iterator;
import java.util.Map;

public final class SmartEntryIterator implements Iterator<Map.Entry> {
	
	public final PlayerControls owner;

	public int index;
	public Iterator<Map.Entry> entryIterator;
	public boolean canRemove;
	
	public SmartEntryIterator(PlayerControls owner) {
		this.owner = owner;
		// -1 means nothing has been returned yet, since next pre-increments before reading.
		this.index = -1;
	}

	@Override
	public boolean hasNext() {
		// The map iterator is only created when the map is non-empty.
		if (index + 1 < owner.entries.size() || (!owner.map.isEmpty() && getEntryIterator().hasNext())) {
			return true;
		}
		return false;
	}

	@Override
	public Map.Entry next() {
		// Set before the fetch, so a next call that throws still permits a later remove.
		canRemove = true;
		return (++index < owner.entries.size()) ? (Map.Entry)owner.entries.get((int)index) : (Map.Entry)this.getEntryIterator().next();
	}

	@Override
	public void remove() {
		if (!canRemove) {
			throw new IllegalStateException("remove() was called before next()");
		}
		canRemove = false;
		owner.checkForComodification();
		if (index < owner.entries.size()) {
			// The post-decrement steps back so that the element shifted into the freed slot is not
			// skipped; after removing index 2, index becomes 1 and next returns the element now at
			// 2.
			owner.removeAt(index--);
		} else {
			getEntryIterator().remove();
		}
	}
	
	public final Iterator<Map.Entry> getEntryIterator() {
		return (entryIterator == null) ? (entryIterator = owner.map.entrySet().iterator()) : entryIterator;
	}
}
