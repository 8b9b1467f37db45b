/*
 * Drives the HappyBirthday plug-in end to end through the console-line server. Each test feeds
 * lines such as "join", "give" or "Alice /gift Bob" to Server.run, then checks the list of lines
 * the server printed. Before each test a fresh server is built over a temporary folder, Alice and
 * Bob join, and only Alice is made operator, so Bob is the player without permission. Some tests
 * rewrite the generated config.yml with regular expressions, then reload or restart so the plug-in
 * reads it again.
 */
package fr.almetia.happybirthay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HappyBirthayTest {

	/**
	 * JUnit gives each test a new empty folder, so the config and any recorded birthdays start
	 * fresh every test.
	 */
	@TempDir
	File folder;

	private Server server;
	/**
	 * The server puts the plug-in's folder at plugins/ plus the name from plugin.yml, so this path
	 * holds only while that name is HappyBirthday.
	 */
	private Path config;

	@BeforeEach
	void start() throws Exception {
		// Building the server also installs it as Bukkit's static server and enables the plug-in,
		// so it must come before the joins.
		server = new Server(folder);
		config = folder.toPath().resolve("plugins/HappyBirthday/config.yml");
		run("join Alice", "join Bob", "op Alice");
	}

	private void run(String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
	}

	/**
	 * List.contains needs the whole log line to be equal, in the form Player.sendMessage prints,
	 * so a line that only contains the text does not count.
	 */
	private boolean told(String player, String message) {
		return server.log.contains("[to " + player + "] " + message);
	}

	private Material hand(String player) {
		return Bukkit.getPlayer(player).getInventory().getItemInHand().getType();
	}

	/**
	 * The change reaches the file on disk only; the plug-in sees it after a reload command or a
	 * new server. Because . does not cross a newline, a pattern ending in .* replaces only the
	 * rest of that line.
	 */
	private void edit(String regex, String replacement) throws Exception {
		Files.writeString(config, Files.readString(config).replaceAll(regex, replacement));
	}

	@Test
	void happyBirthdayWishesEveryoneWithAFireworkAndCakes() throws Exception {
		run("Alice /happybirthday Bob");
		assertTrue(server.log.contains("[broadcast] §6Happy birthday §dBob! "));
		assertTrue(server.log.contains("FIREWORK spawned at " + Bukkit.getPlayer("Bob").getLocation()));
		assertTrue(server.log.contains("Alice + 1 x CAKE named §dCake of §6Bob") && server.log.contains("Bob + 1 x CAKE named §dCake of §6Bob"));
	}

	@Test
	void helpListsTheCommands() throws Exception {
		run("Alice /happybirthday help");
		assertTrue(told("Alice", "§a/gift <player name>§9 Give the item you have in the hand to the player."));
	}

	@Test
	void reloadAndRlReadTheConfigFileAgain() throws Exception {
		// Each pass sets the happybirthday message to the reload word, so Bob seeing it proves
		// that this word reloaded the file and not an earlier pass.
		for (String reload : new String[] {"reload", "rl"}) {
			edit("happybirthday: '.*", "happybirthday: '" + reload + " %player%'");
			run("Alice /happybirthday " + reload, "Alice /happybirthday Bob");
			assertTrue(told("Bob", reload + " Bob "));
		}
	}

	@Test
	void giftMovesTheItemInHandIntoAnInventoryOpenedForTheReceiver() throws Exception {
		// The two diamonds fill slots 0 and 1. The gift takes only the stack in hand, so Alice
		// keeps the one in slot 1 and her hand reads AIR. Closing Bob's gift inventory fires the
		// close event, after which the diamond is in Bob's hand.
		run("give Alice diamond", "give Alice diamond", "Alice /gift Bob", "close Bob");
		assertEquals(Material.AIR, hand("Alice"));
		assertEquals("'Alice' [1 x DIAMOND]", Bukkit.getPlayer("Alice").getInventory().toString());
		assertTrue(server.log.contains("Bob opens '§cGift from §6§lAlice' [1 x DIAMOND]") && told("Bob", "§6You have received a gift from Alice"));
		assertEquals(Material.DIAMOND, hand("Bob"));
	}

	@Test
	void birthdayIsAnnouncedEachTimeAndRecordedOnce() throws Exception {
		run("Alice /birthday");
		assertTrue(told("Bob", "§6Birthday of §dAlice!") && told("Alice", "§aHappy birthday!"));
		run("Alice /birthday");
		assertTrue(told("Alice", "§aBirthday recorded.") && told("Alice", "§cBirthday already recorded."));
	}

	@Test
	void joiningAfterARestartGreetsOnlyThePlayerWhoseBirthdayItIs() throws Exception {
		run("Alice /birthday");
		// $11999 is group 1 followed by 1999, because Java does not read it as group 11 when the
		// pattern has one group. It keeps the first six characters of Alice's value and replaces
		// the rest of the line.
		edit("Alice: (.{6}).*", "Alice: $11999");
		// A new server over the same folder acts as a restart; its player map is empty, so both
		// players must join again.
		server = new Server(folder);
		run("join Alice", "join Bob");
		assertTrue(told("Alice", "§dIt is your birthday!"));
		assertFalse(told("Bob", "§dIt is your birthday!"));
	}

	@Test
	void theConsoleAndAPlayerWithoutPermissionAreRefused() throws Exception {
		// Lines without a player name run as the console. Each of the three commands is refused
		// once for the console and once for Bob, who is not an operator.
		run("/happybirthday Bob", "/gift Bob", "/birthday", "Bob /happybirthday Alice", "Bob /gift Alice", "Bob /birthday");
		assertEquals(3, Collections.frequency(server.log, "[console] You must be a player to use this command!"));
		assertEquals(3, Collections.frequency(server.log, "[to Bob] §cNo permission!"));
	}

	@Test
	void giftNeedsOneOnlinePlayerAndAnItemInHand() throws Exception {
		// Tries no argument, an offline name, an empty hand and then two names; the last attempt
		// must leave the diamond in Alice's hand.
		run("Alice /gift", "Alice /gift Zed", "Alice /gift Bob", "give Alice diamond", "Alice /gift Bob Alice");
		assertTrue(told("Alice", "§cCommand: /gift <player>") && told("Alice", "§cPlayer §fZed §cnot found!"));
		assertTrue(told("Alice", "§cYou must have an item in your hand!") && told("Alice", "§cCommand: /gift <player>\""));
		assertEquals(Material.DIAMOND, hand("Alice"));
	}

	@Test
	void switchedOffCommandsDoNothing() throws Exception {
		run("Alice /birthday");
		// The two spaces keep the pattern off any key that merely ends in birthday, such as
		// happybirthday.
		edit("(gift|  birthday): true", "$1: false");
		run("Alice /happybirthday reload", "give Alice diamond", "Alice /gift Bob", "Alice /birthday", "join Alice");
		assertTrue(told("Alice", "§cCommand disable!") && hand("Alice") == Material.DIAMOND);
		// The first /birthday ran before the switch was turned off, so exactly one greeting shows
		// that the later one did nothing.
		assertEquals(1, Collections.frequency(server.log, "[to Alice] §aHappy birthday!"));
		assertFalse(told("Alice", "§dIt is your birthday!"));
	}
}
