/*
 * Pairs a block id with a tag id and gives them a debug string in which forbidId is printed under
 * the label mId.
 */
package com.bravavik.android.model2;

import com.bravavik.android.strings.StringBuilders;

/**
 * 屏蔽配置
 */
public class ForbidConfig {

    public int forbidId; // 屏蔽id
    public String tagId; // 标签id

    @Override
    public String toString() {
        return StringBuilders.newStringBuilder("ForbidConfig{")
                .append("mId=")
                .append(forbidId)
                .append(", tagId=")
                .append(tagId)
                .append('}')
                .toString();
    }
}
