/*
 * Runs the compiled plugin end to end through StandInServer and checks the lines it prints and the
 * config file it leaves behind. Each call to run builds a fresh plugin from target/classes,
 * enables it, feeds it the given command lines, then disables it, so no plugin state carries over
 * between calls. The TemporaryFolder rule gives each test its own empty plugins folder.
 */
package server.stuff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.plugin.java.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** Runs the plugin from the build output through the stand-in server, with its data folder in a temporary folder. */
public class InfoTest {
    /**
     * These are the top-level keys the written config must hold. Each key also gives a command
     * label and a permission node, "serverinfoplus." plus the lowercased key.
     */
    static final List<String> KEYS = Arrays.asList("Skype", "Facebook", "Twitter", "Youtube", "Website", "IP", "Open",
            "Trialmods", "Mods", "Admins", "Superadmins", "Headmod", "Headadmin", "Coowner", "Owner", "Email", "Donate");

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /**
     * The nodes are held by the player who types every line beginning with '/'. Output is split on
     * either line ending because println uses the platform separator. Empty output needs its own
     * case, since "".split gives [""] rather than an empty list.
     */
    List<String> run(String input, String... nodes) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The classes folder stands in for the jar; the loader reads plugin.yml and the shipped
        // config.yml from it.
        StandInServer.run(new File("target/classes"), plugins.getRoot(), new HashSet<>(Arrays.asList(nodes)),
                new BufferedReader(new StringReader(input)), new PrintStream(out, true, "UTF-8"));
        String text = out.toString("UTF-8");
        return text.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(text.split("\r?\n"));
    }

    static Map<String, Object> load(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            return new Yaml().load(in);
        }
    }

    @Test
    public void enableWritesEveryKeyAndKeepsTheAdminsValue() throws Exception {
        File config = new File(plugins.newFolder("ServerInfoPlus"), "config.yml");
        Files.write(config.toPath(), "Skype: admin.skype\n".getBytes(StandardCharsets.UTF_8));
        // The reply is the file's value, not the default. The later checks show that the file ends
        // up holding every key while keeping this value.
        assertEquals(Arrays.asList("admin.skype"), run("/skype\n", "serverinfoplus.skype"));
        Map<String, Object> written = load(config);
        assertEquals(new HashSet<>(KEYS), written.keySet());
        assertEquals("admin.skype", written.get("Skype"));
    }

    @Test
    public void eachInfoCommandAnswersItsKeyToAPlayerWithItsNode() throws Exception {
        // The expected replies are the shipped defaults, since this test writes no config file of
        // its own.
        Map<String, Object> defaults = load(new File("target/classes/config.yml"));
        for (String key : KEYS) {
            String label = key.toLowerCase();
            assertEquals(label, Arrays.asList(defaults.get(key)), run("/" + key + "\n", "serverinfoplus." + label));
        }
    }

    @Test
    public void sipShowsEachHelpPageAsOneMessage() throws Exception {
        String[][] commands = {{"/skype", "/ip", "/facebook", "/twitter", "/youtube", "/open", "/website"},
            {"/trialmods", "/mods", "/admins", "/superadmins", "/headmod", "/headadmin", "/coowner", "/owner"},
            {"/donate", "/email"}};
        for (int page = 1; page <= 3; page++) {
            List<String> messages = run("/SIP " + page + "\n", "serverinfoplus.help");
            assertEquals(1, messages.size());
            for (String command : commands[page - 1]) {
                assertTrue(command, messages.get(0).contains(command + "\u00a77 - "));
            }
        }
    }

    @Test
    public void refusedCommandsGetNoAnswer() throws Exception {
        // The list must be empty, without even "Unknown command.", so every label here is
        // registered and the plugin sends nothing for these inputs.
        assertEquals(Collections.emptyList(), run("/skype\n/sip\n/sip 4\n/sip 1 2\n", "serverinfoplus.help"));
        assertEquals(Collections.emptyList(), run("/sip 1\n"));
        // Lines without '/' go to the console sender, which has no nodes to check, yet they must
        // still get no reply.
        assertEquals(Collections.emptyList(), run("skype\nsip 1\n", "serverinfoplus.skype", "serverinfoplus.help"));
    }

    @Test
    public void disableLogsItsLine() throws Exception {
        final List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // The handler is attached around the whole run because onDisable happens at its end.
        // Removing it in finally keeps a failed run from leaving it on the shared logger.
        Logger.getLogger("Minecraft").addHandler(handler);
        try {
            // With empty input the plugin is enabled and then immediately disabled.
            run("");
        } finally {
            Logger.getLogger("Minecraft").removeHandler(handler);
        }
        assertTrue(logged.contains("[ServerInfoPlus] ServerInfoPlus v1.4.3 by PluginDev is being disabled !"));
    }
}
