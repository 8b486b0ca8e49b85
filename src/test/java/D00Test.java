/*
 * Each test drives a freshly set-up D00 directly. Helpers read the whole screen through get, count
 * the pixels of one colour, and plant a creature by painting its pixel before building it. The
 * tests then set the mouse fields and call loop, run, move, mousePressed or resetscr, and check
 * pixel colours and creature positions.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class D00Test {

	D00 d = new D00();

	{
		// JUnit 4 creates a new D00Test for each test method, so every test starts from its own
		// newly set-up D00.
		d.setup();
	}

	int[] screen() {
		// Reads the screen row by row: index i maps to x = i % width and y = i / width, so with
		// width 400, i = 401 reads (1, 1).
		int[] s = new int[d.width * d.height];
		for (int i = 0; i < s.length; i++)
			s[i] = d.get(i % d.width, i / d.width);
		return s;
	}

	long count(int c) {
		return Arrays.stream(screen()).filter(p -> p == c).count();
	}

	D00.Creature place(int x, int y, int c) {
		d.setpix(x, y, c);
		return d.new Creature(x, y);
	}

	@Test
	public void startPlacesEachCreatureOnItsOwnPixel() {
		assertTrue(d.numcreatures > 0 && d.numcreatures <= 32000);
		assertEquals(d.numcreatures, count(d.alive));
		// Assumes a 400 by 400 screen in which every pixel that holds no creature is background.
		assertEquals(400 * 400 - d.numcreatures, count(d.backgroundColor));
	}

	@Test
	public void loopMovesCreaturesWithoutSharingPixels() {
		d.mouseX = d.mouseY = -100;
		int[] before = screen();
		d.loop();
		assertFalse(Arrays.equals(before, screen()));
		assertEquals(d.numcreatures, count(d.alive));
		d.resetscr();
		d.mouseX = d.mouseY = 300;
		d.creatures[1] = place(300, 300, d.alive);
		d.numcreatures = 2;
		d.loop();
		assertEquals(d.plagued, d.get(300, 300));
	}

	@Test
	public void plagueSpreadsFromPointerAndNeighboursAcrossEdges() {
		d.resetscr();
		d.mouseX = 205;
		d.mouseY = 200;
		place(200, 200, d.alive).run();
		assertEquals(d.plagued, d.get(200, 200));
		// (399, 399) touches (0, 0) only diagonally across both edges, so the next check holds
		// only if the neighbour lookup wraps.
		place(399, 399, d.plagued);
		place(0, 0, d.alive).run();
		assertEquals(d.plagued, d.get(0, 0));
	}

	@Test
	public void clickReversesDriftAndStartsOver() {
		d.resetscr();
		d.mousePressed();
		assertEquals(-3, d.direction);
		assertEquals(d.numcreatures, count(d.alive));
		d.resetscr();
		D00.Creature c = place(200, 200, d.alive);
		for (int i = 0; i < 50; i++)
			c.run();
		assertTrue(c.x < 200 && c.y < 200);
	}

	@Test
	public void pixelsWrapAndMovesSkipTakenPixels() {
		// The write lands on (399, 0), because x -1 wraps to 399 and y 400 wraps to 0.
		d.setpix(-1, 400, 7);
		d.setpix(400, -1, 8);
		assertEquals(7, d.get(399, 0));
		assertEquals(8, d.getpix(0, -1));
		assertEquals(7, d.getpix(-1, 0));
		D00.Creature c = place(10, 10, d.alive);
		d.setpix(11, 11, d.alive);
		// The target (11, 11) is already alive, so the creature is expected to stay at (10, 10).
		c.move(1, 1, d.alive);
		assertEquals(10, c.x);
		assertEquals(d.alive, d.get(10, 10));
	}
}
