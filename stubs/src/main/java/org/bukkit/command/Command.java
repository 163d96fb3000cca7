// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.command;

/** A command that a plugin's plugin.yml registers; the server hands it to onCommand. */
public class Command {
}
