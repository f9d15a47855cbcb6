// Stand-in for RongCloud IMKit's emoji helper (io.rong.imkit.emoticon.AndroidEmoji). The platform draws emoji itself,
// so the text is given back as it is.
package io.rong.imkit.emoticon;

public class AndroidEmoji {
    public static CharSequence ensure(String input) {
        return input;
    }
}
