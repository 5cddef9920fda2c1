/*
 * Two separately constructed RankAdapter constants built from the same argument; interface fields
 * are implicitly public static final.
 */
package app.constants2;

import rank.RankAdapter;

public interface Constants {

    RankAdapter emptyFirst = new RankAdapter("");
    RankAdapter emptySecond = new RankAdapter("");

}
