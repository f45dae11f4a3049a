package com.ad.photoeditor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import obdalio.extra.PLog;

/**
 * Helpers that post notifications and, from Android O on, create the channel they use.
 */
public class Notifier {

	   static StatusBarNotification notif[];

	    /**
	     * <p>Notification include remote view</p>
	     * @param  context     its like activity or app context
	     * @param  intentToOpen click open intent
	     * @param contentView RemoteView like custom layout
	     * @param iconid      smallIcon
	     * @param isOngoing   whether the notification is ongoing
	     * @param id          notification channel id
	     * @param contentTitle notification title name
	     * @param contentText notification Description
	     * @param requestCode use any unique number at a time the same number will be override previous
	     * */
	    public static void createNotificationwithRemoteViewLayout(Context context, Intent intentToOpen, RemoteViews contentView, int iconid, boolean isOngoing, String id, String contentTitle, String contentText, int requestCode) {
	        // One PendingIntent per requestCode, its extras updated to this intent's.
	        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intentToOpen, PendingIntent.FLAG_UPDATE_CURRENT);
	        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, id)
	                .setSmallIcon(iconid)
	                .setOngoing(isOngoing)
	                .setContent(contentView)
	                .setContentIntent(pendingIntent)
	                .setVibrate(new long[]{0L})
	                .setDefaults(0);

	        // Create Notification Manager
	        NotificationManager notificationManager = (NotificationManager) context
	                .getSystemService(Context.NOTIFICATION_SERVICE);


	        // From Android O a notification needs a registered channel with this id, so the
	        // channel is created before notify; the title and text double as the channel name and
	        // description.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
	            CharSequence name = contentTitle;
	            String description = contentText;
	            int importance = NotificationManager.IMPORTANCE_LOW;
	            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
	            // Configure the notification channel.
	            mChannel.setDescription(description);
	            // Stores the active notifications in the static notif array before posting; that
	            // array is not read anywhere in this class.
	            notif = notificationManager.getActiveNotifications();
	            notificationManager.createNotificationChannel(mChannel);
	            // Posting with the same requestCode replaces an earlier notification with that id.
	            notificationManager.notify(requestCode, mBuilder.build());
	        } else {

	            PLog.print("Android is Lower");
	            notificationManager.notify(requestCode, mBuilder.build());
	        }
	    }
	    /**
	     * <p>Notification include stander view
	     * Pass the any unique number int at a time an old number was override the new if both number was same
	     * </p>
	     * @param  context Pass context its like activity or app context
	     * @param  intentToOpen click open intent
	     * @param iconid  notification icon id
	     * @param isOngoing whether the notification is ongoing
	     * @param id      notification channel id
	     * @param contentTitle notification title name
	     * @param contentText notification Description
	     * @param requestCode use any unique number at a time the same number will be override previous
	     * */
	    public static void createNotificationSimple(Context context, Intent intentToOpen, int iconid, boolean isOngoing, String id, String contentTitle, String contentText, int requestCode) {
	        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intentToOpen, PendingIntent.FLAG_UPDATE_CURRENT);


	        Notification notifications = new NotificationCompat.Builder(context,id)
	                .setSmallIcon(iconid)
	                .setOngoing(isOngoing)
	                .setContentIntent(pendingIntent)
	                .setContentTitle(contentTitle)
	                .setSubText(contentText).build();

	        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

	            // Create a NotificationChannel
	            CharSequence name = contentTitle;
	            String description = contentText;
	            int importance = NotificationManager.IMPORTANCE_DEFAULT;
	            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
	            mChannel.setDescription(description);

	            notificationManager.createNotificationChannel(mChannel);
	            notificationManager.notify(requestCode, notifications);

	        } else {
	            PLog.print("Android is Lower");
	            notificationManager.notify(requestCode, notifications);
	        }



	    }


}
