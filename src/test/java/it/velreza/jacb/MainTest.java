/*
 * Replays scripted input lines through the stub server's main loop and compares everything printed
 * with the expected messages, one session per run call.
 */
package it.velreza.jacb;

import static org.junit.Assert.*;

import java.io.*;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
	private static final String REFUSAL = ChatColor.RED + "You are not allowed to use this command!\n";

	/**
	 * Each line is either "name /command" from a player or a bare console command; stdout goes to
	 * a buffer only while main runs.
	 */
	private static String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed));
		Bukkit.main(null);
		System.setOut(out);
		return printed.toString();
	}

	@Test
	public void refusesEachBlockedCommandOnce() throws Exception {
		assertEquals(REFUSAL + REFUSAL, run("Steve /plugins\nSteve /Pl x\nSteve /list\n"));
		assertEquals(REFUSAL, run("Steve /pl\n"));
	}

	@Test
	public void givesOpFromTheConsoleOnly() throws Exception {
		// Only the player's /op is refused; the console lines give the usage, offline and success
		// replies in that order.
		assertEquals(REFUSAL + "Not enough arguments!\nAlex is not online!\nOpped Steve.\n", run("Steve /op Steve\nop\nop Alex\nop Steve\n"));
	}

	@Test
	public void blocksQuestionMarkMeAndHelp() throws Exception {
		assertEquals((ChatColor.RED + "Command blocked!\n").repeat(3), run("Steve /me hi\nhelp\nSteve /?\n"));
	}
}
