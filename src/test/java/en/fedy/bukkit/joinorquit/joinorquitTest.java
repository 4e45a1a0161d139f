/*
 * Starts the server against a temporary folder, drives joins, quits and joq through its console,
 * and compares all printed output with one expected transcript.
 */
package en.fedy.bukkit.joinorquit;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class joinorquitTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void enableJoinQuitAndReload() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server server = new Server(folder.getRoot());
		Path config = folder.getRoot().toPath().resolve("plugins/JoinOrQuit/config.yml");
		// The first start must have copied the bundled config.yml byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(config));
		server.console("Steve join");
		server.console("Alex quit");
		Files.write(config, "Join: '&b%player% is back'".getBytes());
		server.console("Alex joq");
		// The changed file takes effect only after a reload, so this still prints the old join
		// message.
		server.console("Alex join");
		server.console("CONSOLE joq");
		server.console("Alex join");
		new Server(folder.getRoot()).console("Bob join");
		assertEquals("\n§eSteve joined\n§eAlex left\n[Alex] §cNo permission\n§eAlex joined\n[CONSOLE] §aReloading...\n"
			+ "§bAlex is back\n\n§bBob is back\n", out.toString("UTF-8"));
	}
}
