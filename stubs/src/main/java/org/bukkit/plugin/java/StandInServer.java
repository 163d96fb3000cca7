// Stand-in for the Bukkit server, which is not served here: it does a server's part for one plugin.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plugin jar named first on the command line and enables it, then runs the commands read
 * from standard input, one a line: one that begins with '/' is typed by a player who holds exactly
 * the permission nodes named after the jar, any other at the console. At the end of input it
 * disables the plugin.
 */
public class StandInServer {
    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]).getAbsoluteFile();
        Set<String> nodes = new HashSet<>(Arrays.asList(args).subList(1, args.length));
        run(jar, jar.getParentFile(), nodes, new BufferedReader(new InputStreamReader(System.in)), System.out);
    }

    /** The plugin's data folder is named by its plugin.yml and lies in pluginsFolder. */
    public static void run(File jar, File pluginsFolder, Set<String> nodes, BufferedReader in, PrintStream out)
            throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream yml = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(yml);
        }
        Map<String, Command> commands = new HashMap<>();
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(Locale.ROOT), new Command());
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();

        CommandSender console = out::println;
        Player player = new Player() {
            public void sendMessage(String message) {
                out.println(message);
            }

            public boolean hasPermission(String name) {
                return nodes.contains(name);
            }
        };
        for (String line; (line = in.readLine()) != null;) {
            CommandSender sender = line.startsWith("/") ? player : console;
            String[] words = (sender == player ? line.substring(1) : line).trim().split("\\s+");
            Command command = commands.get(words[0].toLowerCase(Locale.ROOT));
            if (command == null) {
                sender.sendMessage("Unknown command.");
            } else {
                plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }
}
