/*
 * Runs the plugin end to end: each test gets a new Server with the plugin loaded from plugin.yml
 * and Alice, an op, and Bob online, then types lines and compares what was printed. Tests also
 * read and seed the plugin's fields freezed, nombre and history directly. A click line needs a
 * menu opened by /freeze first, because the server throws when the clicker has no inventory open.
 */
package fr.ralmetra.freezeplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import fr.ralmetra.freezeplugin.commands.CommandFreeze;
import fr.ralmetra.freezeplugin.commands.CommandHistory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.Before;
import org.junit.Test;

/**
 * Loads the plugin as the stand-in server's start does, with Alice (op) and Bob online, and types lines.
 */
public class FreezeTest {

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;
	private Freeze freeze;
	private Player bob;

	@Before
	public void start() throws Exception {
		// Autoflush with UTF-8, so the § codes and accented letters come back intact through
		// toString("UTF-8").
		server = new Server(new PrintStream(printed, true, "UTF-8"));
		// The cast to Freeze reaches its public fields, and load runs onEnable, so the executors
		// are set before any line is typed.
		freeze = (Freeze) server.load();
		type("join Alice op", "join Bob");
		// Kept as the very object the plugin stores, since freezed and history are keyed by Player
		// object.
		bob = server.getPlayer("Bob");
	}

	/** Types the lines and returns what they printed. */
	private String type(String... lines) throws Exception {
		// Drops earlier output, including the joins made in start, so each call returns only its
		// own lines.
		printed.reset();
		for (String line : lines) {
			server.line(line);
		}
		return printed.toString("UTF-8");
	}

	@Test
	public void loadingGivesTheCommandsTheirExecutors() {
		assertTrue(server.getPluginCommand("freeze").getExecutor() instanceof CommandFreeze);
		assertTrue(server.getPluginCommand("historique").getExecutor() instanceof CommandHistory);
	}

	@Test
	public void freezeOpensTheMenuOnTheTarget() throws Exception {
		// No name equals bo, so the prefix lookup resolves it to Bob, and the menu title carries
		// his full name.
		String out = type("Alice /freeze bo");
		assertTrue(out.startsWith("Alice opens \"§cFreeze §7> §eBob\""));
		assertTrue(out.contains("4: 1 SKULL_ITEM:3 head of Bob, §cFreeze [, §aEtat§r: §cPas freeze,"));
		assertTrue(out.contains("8: 1 STAINED_GLASS_PANE:3 §4Bêta 1.4.0"));
		freeze.freezed.add(bob);
		assertTrue(type("Alice /freeze Bob").contains("§aEtat§r: §cFreeze,"));
	}

	@Test
	public void freezeErrorsOpenNoMenu() throws Exception {
		String out = type("console /freeze Bob", "Bob /freeze Alice", "Alice /freeze", "Alice /freeze Zed", "Alice /freeze Alice");
		// Exact equality also proves that none of these opened a menu: console is no player, Bob
		// is no op, no argument is given, Zed is offline, and Alice targets herself.
		assertEquals("console <- §4Seul un joueur peux executer cette commande\n"
				+ "Bob <- §cVous n'avez pas la permission <( freeze.player )> §r.\n"
				+ "Alice <- §cErreur§r: §cUsage correcte§7 - §e-/freeze <joueur>\n"
				+ "Alice <- §cErreur§r: §cLe joueur est inexistant ou non connecté§r.\n"
				+ "Alice <- §cErreur§r: §cVous ne pouvez pas vous freeze vous même§r.\n", out);
	}

	@Test
	public void clickOnTheHeadFreezesThenReleases() throws Exception {
		String out = type("Alice /freeze Bob", "click Alice 4");
		assertTrue(out.contains("Alice <- §aVous venez de freeze <( §cBob §a)> avec succès§r.\n"
				+ "Bob <- §cVous êtes désormais soumis à une vérification§r.\n"
				+ "Bob <- §cVérification par§r: §aAlice\n"
				+ "Alice closes the inventory\n"
				+ "Alice's click is cancelled\n"));
		assertTrue(freeze.freezed.contains(bob));
		assertEquals(0, freeze.nombre);
		// Freezing counts nothing; this 0 was put by the join listener when Bob logged in.
		assertEquals(0, (int) freeze.history.get(bob));
		out = type("Alice /freeze Bob", "click Alice 4");
		assertTrue(out.contains("Alice <- §aVous venez de unfreeze <( §cBob §a)> avec succès§r.\n"
				+ "Bob <- §aVous n'êtes plus soumis à une vérification\n"
				+ "Bob <- §cVérification terminé par§r: §aAlice\n"));
		assertFalse(freeze.freezed.contains(bob));
		assertEquals(1, freeze.nombre);
		assertEquals(1, (int) freeze.history.get(bob));
	}

	@Test
	public void clickOnAPaneOrOnALeftTargetChangesNothing() throws Exception {
		// Slot 0 holds a pane, not the head, so the click is cancelled but the menu stays open
		// with its item.
		assertTrue(type("Alice /freeze Bob", "click Alice 0").endsWith("Alice's click is cancelled\n"));
		assertNotNull(server.getPlayer("Alice").getOpenInventory().getItem(0));
		// The title still names Bob, but he is looked up again at click time and is gone, so only
		// the error and the close follow.
		assertEquals("Bob left\n"
				+ "Alice <- §cErreur§r: §cLe joueur est inexistant ou non connecté§r.\n"
				+ "Alice closes the inventory\n"
				+ "Alice's click is cancelled\n", type("quit Bob", "click Alice 4"));
		assertTrue(freeze.freezed.isEmpty());
		assertEquals(0, freeze.nombre);
	}

	@Test
	public void historiqueShowsThenDeletes() throws Exception {
		freeze.history.put(bob, 2);
		assertEquals("Alice <- §7Joueur§r: §aBob\n"
				+ "Alice <- §7Nombre de freeze§r: §a2\n"
				+ "Alice <- §7UUID§r: §a" + bob.getUniqueId() + "\n", type("Alice /historique Bob"));
		assertEquals("Alice <- §aVous avez supprimé l'historique de §7Bob §aavec succès§r.\n", type("Alice /historique delete Bob"));
		assertFalse(freeze.history.containsKey(bob));
	}

	@Test
	public void historiqueErrors() throws Exception {
		assertEquals("Alice <- §7 - §e/historique <joueur>\n"
				+ "Alice <- §7 - §e/historique <delete> <joueur>\n"
				+ "Alice <- §cErreur§r: §cUsage correcte §7- §e/historique <delete> <joueur>\n"
				+ "Alice <- §cErreur§r: §cCe joueur n'est pas connecté ou inexistant§r.\n",
				type("Alice /historique", "Alice /historique delete", "Alice /historique Zed"));
		// A second word other than delete prints nothing and keeps the entry.
		assertEquals("", type("Alice /historique efface Bob"));
		assertTrue(freeze.history.containsKey(bob));
		freeze.history.remove(bob);
		assertEquals("Alice <- §cErreur: §cle joueur <( Bob )> n'as pas été freeze une fois ou n'est pas connecté§r.\n",
				type("Alice /historique Bob"));
	}

	@Test
	public void aFrozenPlayerNeitherMovesNorIsHurt() throws Exception {
		type("Alice /freeze Bob", "click Alice 4");
		// Bob is frozen, so his move is cancelled and he stays at x 0, and his hit is cancelled at
		// health 20; Alice is free, so she moves to x 1 and drops to 19.
		assertEquals("Bob did not move, at 0.0 64.0 0.0\nBob is unhurt, health 20.0\n"
				+ "Alice moved to 1.0 64.0 0.0\nAlice is hurt, health 19.0\n", type("move Bob", "hit Bob", "move Alice", "hit Alice"));
	}

	@Test
	public void joinTellsAHeldPlayerHisCountAndResetsIt() throws Exception {
		assertEquals(0, (int) freeze.history.get(bob));
		freeze.history.put(bob, 3);
		printed.reset();
		// Fired on the existing bob because a join line would build a new Player object, a
		// different key from the one holding 3.
		server.getPluginManager().callEvent(new PlayerJoinEvent(bob));
		assertEquals("Bob <- §cVous avez §73 §cfreeze à votre actuelle\n", printed.toString("UTF-8"));
		assertEquals(0, (int) freeze.history.get(bob));
	}
}
