/*
 * Drives the plugin through the stubbed server and checks what it prints: stdout goes into one
 * shared buffer, onEnable is called twice before any test, and each chat call empties the buffer,
 * runs one message as a new Player and returns the printed text.
 */
import static org.junit.Assert.*;

import java.io.*;

import org.Zalladex.Main.main;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.*;

public class SecurityTest {

	private static ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static Object password;

	@BeforeClass
	public static void enableTwice() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.enable();
		// Read between the two onEnable calls; the tests send it as the correct login password.
		password = YamlConfiguration.loadConfiguration(new File("plugins/Security/password.yml")).get("password");
		main.getPlugin().onEnable();
	}

	private static String chat(String name, String message) throws Exception {
		out.reset();
		new Player(name).chat(message);
		return out.toString("UTF-8");
	}

	@Test
	public void opIsBlockedButLoginPasses() throws Exception {
		assertEquals("[Alex] §cThe Command was blocked\n", chat("Alex", "/OP Alex"));
		// The namespaced op command must get the same reply as /OP.
		assertEquals(chat("Alex", "/OP Alex"), chat("Alex", "/minecraft:op Alex"));
		assertEquals("[Alex] §cPlease use: /login <password>\n", chat("Alex", "/login"));
	}

	@Test
	public void keptPasswordGivesOpButWrongTriesLockThatPlayerOut() throws Exception {
		assertEquals("[Bob] §cPlease use: /login <password>\n", chat("Bob", "/login a b"));
		// Bob's three wrong tries count down 2, 1, 0.
		for (int left = 2; left >= 0; left--) {
			assertTrue(chat("Bob", "/login x").endsWith("Tries left: " + left + "\n"));
		}
		assertEquals("[Bob] §cYou already used all Tries!\n", chat("Bob", "/login x"));
		assertTrue(chat("Bob", "/login " + password).matches("\\[Bob] §cPlease wait \\d+ Seconds!\n"));
		assertEquals("[Steve] op: true\n[Steve] §aThe Login was sucessfully!\n", chat("Steve", "/login " + password));
	}
}
