/*
 * Records SQL text and typed argument bindings so they can be replayed later onto another bindable
 * target. Instances are recycled through a static pool keyed by capacity. obtain takes the
 * smallest pooled statement that is large enough for the bind count, and release puts a statement
 * back and trims the pool. Each binding is stored by its 1-based index in one of several parallel
 * arrays, and argTypes records which array holds the value.
 */
package app.handlers;

import app.sqlite.SqlBindable;
import app.sqlite.SqlQuery;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class SqlStatement implements SqlQuery, SqlBindable {
   public volatile String sql;
   public final int[] argTypes;
   public final long[] longArgs;
   public final double[] doubleArgs;
   public final String[] stringArgs;
   public final byte[][] blobArgs;
   public int bindCount;
   public final int capacity;
   /**
    * Keyed by capacity, so releasing a second statement of the same capacity replaces the one
    * already pooled. All access is synchronized on this map.
    */
   public static final TreeMap<Integer, SqlStatement> statementPool = new TreeMap<>();

   public SqlStatement(int capacity) {
      this.capacity = capacity;
      // One extra slot is needed because binding indices start at 1; bindTo never reads slot 0.
      int size = capacity + 1;
      this.argTypes = new int[size];
      this.longArgs = new long[size];
      this.doubleArgs = new double[size];
      this.stringArgs = new String[size];
      this.blobArgs = new byte[size][];
   }

   public static SqlStatement obtain(String sql, int numBinds) {
      synchronized(statementPool) {
         // ceilingEntry picks the smallest capacity that is at least numBinds. With pooled
         // capacities 2, 5 and 8, a numBinds of 4 takes the 5, and bindCount then limits replay to
         // four slots.
         Map.Entry<Integer, SqlStatement> entry = statementPool.ceilingEntry(Integer.valueOf(numBinds));
         if(entry != null) {
            statementPool.remove(entry.getKey());
            SqlStatement pooled = (SqlStatement)entry.getValue();
            pooled.sql = sql;
            pooled.bindCount = numBinds;
            return pooled;
         }
      }

      // This statement is built outside the lock, when no pooled statement is large enough.
      SqlStatement stmt = new SqlStatement(numBinds);
      stmt.sql = sql;
      stmt.bindCount = numBinds;
      return stmt;
   }

   @Override
   public final void bindNull(int index) {
      // Type codes are 1 null, 2 long, 3 double, 4 string and 5 blob; a freshly allocated slot
      // holds 0, which bindTo skips.
      this.argTypes[index] = 1;
   }

   @Override
   public final void bindLong(int index, long value) {
      this.argTypes[index] = 2;
      this.longArgs[index] = value;
   }

   @Override
   public final void bindDouble(double value, int index) {
      this.argTypes[index] = 3;
      this.doubleArgs[index] = value;
   }

   @Override
   public final void bindString(String value, int index) {
      this.argTypes[index] = 4;
      this.stringArgs[index] = value;
   }

   @Override
   public final void bindBlob(int index, byte[] value) {
      this.argTypes[index] = 5;
      this.blobArgs[index] = value;
   }

   @Override
   public final void close() {
   }

   @Override
   public final String getSql() {
      return this.sql;
   }

   // Replays the recorded bindings (1-based) onto the given target.
   @Override
   public final void bindTo(SqlBindable target) {
      int index = 1;

      for(int count = this.bindCount; index <= count; ++index) {
         switch(this.argTypes[index]) {
            case 1:
               target.bindNull(index);
               break;
            case 2:
               target.bindLong(index, this.longArgs[index]);
               break;
            case 3:
               target.bindDouble(this.doubleArgs[index], index);
               break;
            case 4:
               target.bindString(this.stringArgs[index], index);
               break;
            case 5:
               target.bindBlob(index, this.blobArgs[index]);
         }
      }

   }

   // Returns this statement to the pool; once it holds more than 15, the largest entries are dropped down to 10.
   public final void release() {
      synchronized(statementPool) {
         statementPool.put(Integer.valueOf(this.capacity), this);
         if(statementPool.size() > 15) {
            // The put comes first, so the size here is at most 16. A size of 16 gives an excess of
            // 6, and the six largest capacities are removed, leaving 10.
            int excess = statementPool.size() - 10;
            Iterator<Integer> iterator = statementPool.descendingKeySet().iterator();

            while(excess > 0) {
               --excess;
               iterator.next();
               iterator.remove();
            }
         }

      }
   }
}
