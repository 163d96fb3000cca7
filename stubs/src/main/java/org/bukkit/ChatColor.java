// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit;

/** The chat colours the plugin uses; each prints as its colour code. */
public enum ChatColor {
    BLUE('9'), GREEN('a'), GOLD('6'), AQUA('b'), GRAY('7'), DARK_AQUA('3');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
