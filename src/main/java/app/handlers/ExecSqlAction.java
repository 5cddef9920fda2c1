/*
 * Holds two untyped fields whose meaning depends on which interface method runs. As a mapper it
 * executes one SQL string with an argument array against a database. As transactor work it reports
 * per-key dropped counts from a map to an uploader's metrics. Every field is read by casting, so
 * the objects stored must match the method that will be called.
 */
package app.handlers;

import app.components.Component;
import app.events.Emitter;
import app.metrics.DropRecord;
import app.sqlite.SqlDatabase;
import app.upload.Uploader;
import app.util.Mapper;
import app.work.Transactor;

import java.util.Iterator;
import java.util.Map;

public final class ExecSqlAction implements Mapper, Emitter.Listener, Transactor.Work {
   public final Object target;
   public final Object payload;

   public ExecSqlAction(Object target, Object payload) {
      this.target = target;
      this.payload = payload;
   }

   /**
    * The builder goes into payload and the name into target, the reverse of the argument order.
    */
   public ExecSqlAction(Component.Builder builder, String name) {
      this.payload = builder;
      this.target = name;
   }

   @Override
   public final Object apply(Object database) {
      String sql = (String)this.target;
      Object[] args = (Object[])this.payload;
      ((SqlDatabase)database).execSQL(sql, args);
      return null;
   }

   @Override
   public final void invoke(Object component) {
      ((Component)component).getClass();
   }

   @Override
   public final Object insertEntries() {
      Uploader owner = (Uploader)this.target;
      Map map = (Map)this.payload;
      owner.getClass();
      // Each entry pairs a key with a count, so {"x": 3} becomes recordDropped(3, INVALID_PAYLOD,
      // "x").
      Iterator iterator = map.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         owner.metrics.recordDropped(((Integer)entry.getValue()).intValue(), DropRecord.Reason.INVALID_PAYLOD, (String)entry.getKey());
      }

      return null;
   }
}
