/*
 * Matches Superpower elements whose getSuperpowerId equals the id given at construction; any other
 * element type fails with ClassCastException.
 */
package app.lineup;

import java.util.function.Predicate;

import app.model.item.Superpower;

public final class ItemIdPredicate implements Predicate {
    public final long itemId;

    public ItemIdPredicate(long itemId) {
        this.itemId = itemId;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((Superpower) obj).getSuperpowerId() == this.itemId;
    }
}
