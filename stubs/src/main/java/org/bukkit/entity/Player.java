// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** A player on the server, who holds permission nodes. */
public interface Player extends CommandSender {
    boolean hasPermission(String name);
}
