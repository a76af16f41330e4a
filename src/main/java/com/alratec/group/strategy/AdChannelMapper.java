package com.alratec.group.strategy;

/** The channel of a buyer: its id in lower case ("JD" and "jd" are one channel). */
public class AdChannelMapper {

    public static String getChannel(String buyerId) {
        return buyerId == null ? "" : buyerId.trim().toLowerCase(java.util.Locale.ROOT);
    }
}
