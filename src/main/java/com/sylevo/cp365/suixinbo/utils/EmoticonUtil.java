/*
 * Maps each face index to its bracketed text, so reordering the array changes which text a face
 * gets.
 */
package com.sylevo.cp365.suixinbo.utils;

/** The chat's emoticons: entry i is the text of face i, whose picture is assets/emoji/i.png. */
public class EmoticonUtil {
    public static String[] emoticonStringArray = {
            "[smile]", "[laugh]", "[wink]", "[cool]", "[cry]", "[angry]", "[thumbs up]", "[clap]"};
}
