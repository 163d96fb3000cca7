/*
 * Answers player chat commands with server details held in the plugin config. Each command label
 * is matched case-insensitively, checked against a permission node of the form
 * serverinfoplus.<name>, and answered with the config string stored under a key. The config is
 * filled with its defaults and saved once at enable time, and onCommand later reads from that
 * config. The sip command with one argument builds one of three help pages instead, joining the
 * name, version, label and description fields below with chat colour codes.
 */
package server.stuff;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The label checks in onCommand are independent if statements, not a chain, so adding a label that
 * equals an existing one would send both replies.
 */
public class info extends JavaPlugin {
    /**
     * Logger.getLogger returns the same Logger instance for the same name, so these lines go to
     * whatever logger already uses that name.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    public static info plugin;

    /**
     * Writes the shutdown notice at both info and warning level. The config is saved only in
     * onEnable, so nothing is written here.
     */
    public void onDisable() {
        this.logger.info("[ServerInfoPlus] ServerInfoPlus v1.4.3 by PluginDev is being disabled !");
        this.logger.warning("[ServerInfoPlus] ServerInfoPlus v1.4.3 by PluginDev is being disabled !");
    }

    public void onEnable() {
        this.logger.info("[ServerInfoPlus] ServerInfoPlus v1.4.3 by PluginDev is being enabled !");
        this.logger.warning("[SeverInfoPlus] ServerInfoPlus v1.4.3 by PluginDev is being enabled !");
        // copyDefaults(true) fills in any key missing from the loaded config with the value from
        // the bundled default config. saveConfig then writes the merged result to disk, so a fresh
        // install gets a file holding every key that onCommand reads.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    String skypeLabel = "Skype: ";
    String facebookLabel = "Facebook: ";
    String twitterLabel = "Twitter: ";
    String youtubeLabel = "Youtube: ";
    String websiteLabel = "Website: ";
    String ipLabel = "IP: ";
    String openLabel = "Open: ";

    /**
     * These three fields open every help page, in this order, in blue, green and gold. Their
     * trailing spaces go into the message unchanged, so trimming them changes the spacing between
     * entries.
     */
    String author = "by PluginDev                                 ";
    String version = "v1.4.3 ";
    String pluginName = "Server Info Plus ";

    /**
     * These command names and descriptions are shown only in the help pages. Page 1 uses
     * ipCommandPadded rather than ipCommand.
     */
    String ipCommand = "/ip";
    String websiteCommand = "/website";
    String facebookCommand = "/facebook";
    String twitterCommand = "/twitter";
    String youtubeCommand = "/youtube";
    String skypeCommand = "/skype";
    String ipDescription = "Tell's you the server IP.                                ";
    String websiteDescription = "Tell's you the server website.                    ";
    String facebookDescription = "Tell's you the Facebook Page of the server.       ";
    String twitterDescription = "Tell's you the Twitter account of the owner.       ";
    String youtubeDescription = "Tell's you the Youtube account of the owner.       ";
    String skypeDescription = "Tells's you the Owner's Skype account.               ";
    /**
     * Pages 1 and 3 use separatorOne, while page 2 and the email entry on page 3 use separatorTwo.
     * Both hold " - ", so swapping them changes nothing in the output.
     */
    String separatorOne = " - ";
    String ipCommandPadded = "    /ip";

    String openCommand = "/open";
    String openDescription = "Tell's you when the server opened                  ";

    /**
     * The padded /trialmods, with its leading space, is the first entry on help page 2.
     */
    String trialmodsCommandPadded = " /trialmods";
    String modsCommand = "/mods";
    String adminsCommand = "/admins";
    String superadminsCommand = "/superadmins";
    String headmodCommand = "/headmod";
    String headadminCommand = "/headadmin";
    String coownerCommand = "/coowner";
    String ownerCommand = "/owner";

    String separatorTwo = " - ";
    String trialmodsDescription = "Tell's you the TrialMods of the server.        ";
    String modsDescription = "Tell's you the Mods of the server..                ";
    String adminsDescription = "Tell's you the Admins of the server.             ";
    String superadminsDescription = "Tell's you the Super-Admins of the server. ";
    String headmodDescription = "Tell's you the Head-Mod of the server.   ";
    String headadminDescription = "Tell's you the Head-Admin of the server.        ";
    String coownerDescription = "Tell's you the Co-Owner of the server         ";
    String ownerDescription = "Tell's you the Owner of the server. ";

    String donateCommand = "/donate";
    String emailCommand = "/email";
    String donateDescription = "Tell's you how to donate                                  ";
    String emailDescription = "Tell's you the email of the server or owner";

    /**
     * Compares commandLabel, the alias the player typed, against fixed names. Each check that
     * passes sends the player one chat message.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Only players can use these commands
        if (!(sender instanceof Player)) {
            // Non-player senders, such as the console, get no reply. The cast on the next line
            // relies on this early return.
            return false;
        }
        Player player = (Player)sender;

        // If the player lacks the permission node, the branch is skipped silently with no message
        // or error. The config value is sent exactly as stored.
        if ((commandLabel.equalsIgnoreCase("Skype")) && (player.hasPermission("serverinfoplus.skype"))) {
            player.sendMessage(getConfig().getString("Skype"));
        }

        if ((commandLabel.equalsIgnoreCase("Facebook")) && (player.hasPermission("serverinfoplus.facebook"))) {
            player.sendMessage(getConfig().getString("Facebook"));
        }

        if ((commandLabel.equalsIgnoreCase("Twitter")) && (player.hasPermission("serverinfoplus.twitter"))) {
            player.sendMessage(getConfig().getString("Twitter"));
        }

        // The label is matched case-insensitively, but the config key is looked up as written. For
        // example, /youtube passes this check and then reads the key "Youtube", not "YouTube".
        if ((commandLabel.equalsIgnoreCase("YouTube")) && (player.hasPermission("serverinfoplus.youtube"))) {
            player.sendMessage(getConfig().getString("Youtube"));
        }

        if ((commandLabel.equalsIgnoreCase("Website")) && (player.hasPermission("serverinfoplus.website"))) {
            player.sendMessage(getConfig().getString("Website"));
        }

        if ((commandLabel.equalsIgnoreCase("IP")) && (player.hasPermission("serverinfoplus.ip"))) {
            player.sendMessage(getConfig().getString("IP"));
        }

        if ((commandLabel.equalsIgnoreCase("Open")) && (player.hasPermission("serverinfoplus.open"))) {
            player.sendMessage(getConfig().getString("Open"));
        }

        // Help is shown only for exactly one argument, so /sip alone or /sip 1 x sends nothing.
        // args[0] is compared case-insensitively with "1", "2" and "3", and any other value sends
        // nothing. All three pages share the serverinfoplus.help node.
        if ((commandLabel.equalsIgnoreCase("sip")) && (args.length == 1)) {
            if ((args[0].equalsIgnoreCase("1")) && (player.hasPermission("serverinfoplus.help"))) {
                // Page 1 lists skype, ip, facebook, twitter, youtube, open and website, in that
                // order. Each command is aqua, each separator gray and each description dark aqua.
                // The whole page is a single sendMessage call, so it arrives as one chat message.
                player.sendMessage(ChatColor.BLUE + this.pluginName + ChatColor.GREEN + this.version + ChatColor.GOLD + this.author + ChatColor.AQUA + this.skypeCommand + ChatColor.GRAY + this.separatorOne + ChatColor.DARK_AQUA + this.skypeDescription + ChatColor.AQUA + ChatColor.AQUA + this.ipCommandPadded + ChatColor.GRAY + this.separatorOne + ChatColor.DARK_AQUA + this.ipDescription + ChatColor.AQUA + this.facebookCommand + ChatColor.GRAY + this.separatorOne + ChatColor.DARK_AQUA + this.facebookDescription + ChatColor.AQUA + this.twitterCommand + ChatColor.GRAY + this.separatorOne + ChatColor.DARK_AQUA + this.twitterDescription + ChatColor.AQUA + this.youtubeCommand + ChatColor.GRAY + this.separatorOne + ChatColor.DARK_AQUA + this.youtubeDescription + ChatColor.AQUA + this.openCommand + ChatColor.GRAY + this.separatorOne + ChatColor.DARK_AQUA + this.openDescription + ChatColor.AQUA + this.websiteCommand + ChatColor.GRAY + this.separatorOne + ChatColor.DARK_AQUA + this.websiteDescription);
            }

            if ((args[0].equalsIgnoreCase("2")) && (player.hasPermission("serverinfoplus.help"))) {
                // Page 2 lists the staff commands from trialmods up to owner, in the same colour
                // pattern as page 1 but with separatorTwo between each command and its
                // description.
                player.sendMessage(ChatColor.BLUE + this.pluginName + ChatColor.GREEN + this.version + ChatColor.GOLD + this.author + ChatColor.AQUA + this.trialmodsCommandPadded + ChatColor.GRAY + this.separatorTwo + ChatColor.DARK_AQUA + this.trialmodsDescription + ChatColor.AQUA + this.modsCommand + ChatColor.GRAY + this.separatorTwo + ChatColor.DARK_AQUA + this.modsDescription + ChatColor.AQUA + this.adminsCommand + ChatColor.GRAY + this.separatorTwo + ChatColor.DARK_AQUA + this.adminsDescription + ChatColor.AQUA + this.superadminsCommand + ChatColor.GRAY + this.separatorTwo + ChatColor.DARK_AQUA + this.superadminsDescription + ChatColor.AQUA + this.headmodCommand + ChatColor.GRAY + this.separatorTwo + ChatColor.DARK_AQUA + this.headmodDescription + ChatColor.AQUA + this.headadminCommand + ChatColor.GRAY + this.separatorTwo + ChatColor.DARK_AQUA + this.headadminDescription + ChatColor.AQUA + this.coownerCommand + ChatColor.GRAY + this.separatorTwo + ChatColor.DARK_AQUA + this.coownerDescription + ChatColor.AQUA + this.ownerCommand + ChatColor.GRAY + this.separatorTwo + ChatColor.DARK_AQUA + this.ownerDescription);
            }

            if ((args[0].equalsIgnoreCase("3")) && (player.hasPermission("serverinfoplus.help"))) {
                // Page 3 holds only the donate and email entries, with donate first.
                player.sendMessage(ChatColor.BLUE + this.pluginName + ChatColor.GREEN + this.version + ChatColor.GOLD + this.author + ChatColor.AQUA + this.donateCommand + ChatColor.GRAY + this.separatorOne + ChatColor.DARK_AQUA + this.donateDescription + ChatColor.AQUA + this.emailCommand + ChatColor.GRAY + this.separatorTwo + ChatColor.DARK_AQUA + this.emailDescription);
            }
        }

        // Each staff command reads a config key with the first letter capitalised. For example,
        // /superadmins checks serverinfoplus.superadmins and sends the value stored under
        // "Superadmins".
        if ((commandLabel.equalsIgnoreCase("mods")) && (player.hasPermission("serverinfoplus.mods"))) {
            player.sendMessage(getConfig().getString("Mods"));
        }

        if ((commandLabel.equalsIgnoreCase("admins")) && (player.hasPermission("serverinfoplus.admins"))) {
            player.sendMessage(getConfig().getString("Admins"));
        }

        if ((commandLabel.equalsIgnoreCase("superadmins")) && (player.hasPermission("serverinfoplus.superadmins"))) {
            player.sendMessage(getConfig().getString("Superadmins"));
        }

        if ((commandLabel.equalsIgnoreCase("headmod")) && (player.hasPermission("serverinfoplus.headmod"))) {
            player.sendMessage(getConfig().getString("Headmod"));
        }

        if ((commandLabel.equalsIgnoreCase("headadmin")) && (player.hasPermission("serverinfoplus.headadmin"))) {
            player.sendMessage(getConfig().getString("Headadmin"));
        }

        if ((commandLabel.equalsIgnoreCase("coowner")) && (player.hasPermission("serverinfoplus.coowner"))) {
            player.sendMessage(getConfig().getString("Coowner"));
        }

        if ((commandLabel.equalsIgnoreCase("owner")) && (player.hasPermission("serverinfoplus.owner"))) {
            player.sendMessage(getConfig().getString("Owner"));
        }

        if ((commandLabel.equalsIgnoreCase("trialmods")) && (player.hasPermission("serverinfoplus.trialmods"))) {
            player.sendMessage(getConfig().getString("Trialmods"));
        }

        // Email and donate follow the same pattern: /email reads the key "Email" under
        // serverinfoplus.email, and /donate reads "Donate" under serverinfoplus.donate.
        if ((commandLabel.equalsIgnoreCase("email")) && (player.hasPermission("serverinfoplus.email"))) {
            player.sendMessage(getConfig().getString("Email"));
        }

        if ((commandLabel.equalsIgnoreCase("donate")) && (player.hasPermission("serverinfoplus.donate"))) {
            player.sendMessage(getConfig().getString("Donate"));
        }
        // Every path returns false, whether or not a message was sent.
        return false;
    }
}
