package com.prirevio.common;

public class NotificationUtils {

    /**
     * Gets action argument sent in raw notification.
     * Use notificationMessage = formatted notificationMessage : "ACTION_TYPE param1"
     *
     * @param notificationMessage notification contents.
     * @return Action argument for the event defined in notification message.
     */
    public static String getActionArgument(String notificationMessage){
        // With no space, indexOf gives -1, so the whole message is returned; "MENSAJE hola" gives
        // "hola".
        return notificationMessage.substring(notificationMessage.indexOf(" ")+1);
    }

    /**
     * Gets normal action defined in raw notification.
     * Use notificationMessage = formatted notificationMessage : "ACTION_TYPE param1"
     *
     * @param notificationMessage notification contents.
     * @return action event defined in notification message.
     */
    public static String getActionType(String notificationMessage) {
        // A leading space makes the first element an empty string.
        return notificationMessage.split(" ")[0];
    }
}
