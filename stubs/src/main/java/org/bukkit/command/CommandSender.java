// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.command;

/** Whoever types a command: a player or the console. */
public interface CommandSender {
    void sendMessage(String message);
}
