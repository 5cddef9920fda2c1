package app.avatar

import com.google.ar.core.Plane

/**
 * A comparator for sorting ARCore [Plane] objects based on their type.
 *
 * This class provides a way to sort planes, prioritizing [Plane.Type.HORIZONTAL_UPWARD_FACING] planes
 * over all other plane types.
 */
class PlaneComparator<T> : Comparator<Plane> {
    override fun compare(plane1: Plane, plane2: Plane): Int {
        // false sorts before true, so upward-facing horizontal planes come first and ties keep the
        // result 0.
        return compareValues(
            plane1.type != Plane.Type.HORIZONTAL_UPWARD_FACING,
            plane2.type != Plane.Type.HORIZONTAL_UPWARD_FACING
        )
    }
}
