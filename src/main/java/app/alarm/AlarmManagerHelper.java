/*
 * Schedules and cancels exact alarms that start the service intent built by a_2.a for a work spec
 * id, with a per-spec integer id used as the PendingIntent request code. setAlarm reuses the id
 * already recorded for the spec. If there is none, it takes the next value from a counter kept
 * under the key next_alarm_manager_id, records the new mapping, then schedules at triggerAtMillis.
 * cancelAlarm looks up a pending intent with the same id and intent and cancels it when one is
 * found.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import e5.d_2;
import e5.f_2;
import e5.g;
import e5.i_2;

import f5.e_2;

import v4.l_2;

import w4.k_2;

public final class AlarmManagerHelper {
    public static final String TAG = l_2.e("Alarms");

    public static void cancelAlarm(int alarmId, Context context, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // Because the request code is alarmId, only a pending intent created with this id and an
        // equal intent for workSpecId is matched; alarms under other ids are left alone.
        PendingIntent service = PendingIntent.getService(context, alarmId, androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId), 603979776);
        if (service != null && alarmManager != null) {
            l_2.c().a(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, Integer.valueOf(alarmId)));
            alarmManager.cancel(service);
        }
    }

    public static void setAlarm(Context context, k_2 workManager, String workSpecId, long triggerAtMillis) {
        WorkDatabase workDatabase = workManager.d;
        i_2 readingSpecDao = (i_2) workDatabase.A();
        g systemIdInfo = readingSpecDao.a(workSpecId);
        if (systemIdInfo != null) {
            // An alarm already registered under the recorded id is cancelled before the same id is
            // scheduled again, so the spec keeps a single alarm.
            cancelAlarm(systemIdInfo.b, context, workSpecId);
            int alarmId = systemIdInfo.b;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            PendingIntent service = PendingIntent.getService(context, alarmId, androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId), 201326592);
            // Without an alarm service the method returns and nothing is scheduled.
            if (alarmManager != null) {
                alarmManager.setExact(0, triggerAtMillis, service);
                return;
            }
            return;
        }
        int intValue;
        // Takes the stored id and saves its successor, wrapping to 0 after Integer.MAX_VALUE
        synchronized (e_2.class) {
            workDatabase.c();
            try {
                Long lastId = ((f_2) workDatabase.z()).a("next_alarm_manager_id");
                // A missing counter counts as 0, so the first allocation uses id 0 and stores 1.
                intValue = lastId != null ? lastId.intValue() : 0;
                int nextId = intValue == Integer.MAX_VALUE ? 0 : intValue + 1;
                ((f_2) workDatabase.z()).b(new d_2(nextId, "next_alarm_manager_id"));
                workDatabase.w();
            } finally {
                // Runs even when reading or saving the counter throws, before the lock is
                // released.
                workDatabase.s();
            }
        }
        readingSpecDao.b(new g(workSpecId, intValue));
        AlarmManager alarmManager2 = (AlarmManager) context.getSystemService("alarm");
        PendingIntent service2 = PendingIntent.getService(context, intValue, androidx.work.impl.background.systemalarm.a_2.a(context, workSpecId), 201326592);
        if (alarmManager2 != null) {
            alarmManager2.setExact(0, triggerAtMillis, service2);
        }
    }
}
