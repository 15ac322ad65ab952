/*
 * Tests the plugin end to end by feeding text lines to the server and matching captured standard
 * output, which shows what players read and hear, their inventories, block changes and item drops.
 */
package me.tecno.megapix;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	/**
	 * Each test gets a fresh server in a new temporary folder, with Op at 0 6 0 holding both
	 * permissions, Far at 0 20 0 holding only megapix.mine, and bedrock at 0 5 0.
	 */
	@Before
	public void start() {
		System.setOut(new PrintStream(out));
		server = new Server(folder.getRoot());
		run("join Op 0 6 0 megapix.use megapix.mine", "join Far 0 20 0 megapix.mine", "set 0 5 0 BEDROCK");
	}

	/**
	 * Clears the capture first, so the result holds only these lines' output.
	 */
	String run(String... lines) {
		out.reset();
		for (String line : lines)
			server.run(line);
		return out.toString();
	}

	@Test
	public void command() {
		assertEquals(5, run("Op /megapix").split("\n").length);
		assertTrue(run("Op /megapix Nobody", "Far /megapix", "Op /megapix a b", "Op /megapix Far", "Far inv").matches(
				"(?s).*Nobody is not online!.*not have permission.*Too many arguments!.*ORB_PICKUP.*DIAMOND_PICKAXE.*=.3MegaPix.*\\{ench=\\[]}.*"));
	}

	@Test
	public void mining() {
		run("Op /megapix Op", "Op /megapix Far", "set 0 4 0 BEDROCK");
		assertEquals("", run("Op RIGHT_CLICK_BLOCK 0 5 0", "Op LEFT_CLICK_AIR", "Op LEFT_CLICK_BLOCK 0 4 0", "Far LEFT_CLICK_BLOCK 0 5 0", "tick 99"));
		assertEquals("", run("Op LEFT_CLICK_BLOCK 0 5 0", "tick 59"));
		// With the 59 ticks above, this is 60 ticks after the left click on 0 5 0, so the block is
		// expected to turn to air exactly now and not a tick earlier.
		assertTrue(run("tick 1", "Op inv").matches("(?s).*y=5.0.* AIR.*ENDERMAN_TELEPORT.*BEDROCK.* dropped .*durability=50.*"));
	}

	@Test
	public void reload() throws IOException {
		Path config = folder.getRoot().toPath().resolve("MegaPix/config.yml");
		String yml = new String(Files.readAllBytes(config));
		assertEquals(8, yml.split("\n").length);
		// Time 3 becomes 1, so the break is expected after 20 ticks instead of the 60 used in
		// mining.
		Files.write(config, yml.replace("MegaPix", "Drill").replace("Time: 3", "Time: 1").getBytes());
		assertTrue(run("Op /megapix reload", "Op /megapix Op", "Op LEFT_CLICK_BLOCK 0 5 0", "tick 20", "Op inv").matches("(?s).* AIR.*=.3Drill.*"));
	}
}
