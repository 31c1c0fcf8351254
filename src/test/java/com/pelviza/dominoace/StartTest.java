package com.pelviza.dominoace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class StartTest {
	/** GameWindow.main starts a fresh game: exit code 4 if it is not on the menu, 3 if back does not end it. */
	@Test
	public void opensOnTheMenuAndTheBackKeyThereEndsTheProgram() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), GameWindow.class.getName()).inheritIO().start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
	}
}
