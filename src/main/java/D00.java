/**
 * Simulates a plague spreading among wandering pixels on a wrapping 400 by 400 grid. Screen colors
 * are the only record of each creature's state. Setup seeds creatures, and each loop runs random
 * ones. A creature near the mouse or beside a plagued pixel turns plagued and stops moving.
 */
public class D00 extends BApplet {

	int maxcreature;
	int numcreatures;
	Creature[] creatures;

	int alive;
	int plagued;
	int backgroundColor;

	int runsPerLoop;

	int mouseClick;

	int direction;

	void setup() {
		mouseClick = 0;
		size(400, 400);
		backgroundColor = color(0, 0, 0);
		resetscr();
		alive = color(0, 106, 250);
		plagued = color(250, 160, 0);

		numcreatures = 0;

		// Each try lands on a random pixel, and a pixel that is already taken is skipped, so there
		// may be fewer creatures than maxcreature.
		for (int i = 0; i < maxcreature; i++) {
			int x = (int) random(width);
			int y = (int) random(height);
			if (getpix(x, y) == backgroundColor) {
				setpix(x, y, alive);
				creatures[numcreatures] = new Creature(x, y);
				numcreatures++;
			}
		}

	}

	void loop() {
		for (int i = 0; i < runsPerLoop; i++) {
			// A creature may be picked several times in one loop or not at all.
			int chosen = (int) random(0, numcreatures);

			creatures[chosen].run();

		}
	}

	class Creature {
		int x, y;
		float plagueDistance;

		void run() {
			// Move leaves x and y unwrapped, so they are brought back into the grid here before
			// the distance test.
			while (x < 0)
				x += width;
			while (x > width - 1)
				x -= width;
			while (y < 0)
				y += height;
			while (y > height - 1)
				y -= height;

			plagueDistance = dist(x, y, mouseX, mouseY); // Dist to the plague

			if (mouseClick == 0 && plagueDistance < 10) {
				death(0, 0, plagued);
			}

			if (getpix(x - 1, y - 1) == plagued ||  						// Check the surrounding space
				getpix(x, y - 1) == plagued ||
				getpix(x + 1, y - 1) == plagued ||
				getpix(x - 1, y) == plagued 	||
				getpix(x + 1, y) == plagued 	||
				getpix(x - 1, y + 1) == plagued ||
				getpix(x, y + 1) == plagued 	||
				getpix(x + 1, y + 1) == plagued)
				{
					death(0, 0, plagued);
			}

			// A plagued creature fails this check, so it never moves again.
			if (getpix(x, y) == alive) {
				// With direction 3 the truncated offsets are never negative, so creatures drift
				// toward larger x and y.
				move((int) random(direction), (int) random(direction), alive);
			}
		}

		void death(int a, int b, int c) {
			setpix(x + a, y + b, c);
		}

		void move(int a, int b, int c) {
			if (getpix(x + a, y + b) == backgroundColor) {
				setpix(x + a, y + b, c);
				setpix(x, y, backgroundColor);
				x += a;
				y += b;
			}
		}

		Creature(int x1, int y1) {
			x = x1;
			y = y1;
		}
	}

	void resetscr() {
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				set(x, y, backgroundColor);
			}
		}
	}

	int getpix(int x, int y) {
		// Wraps once per full width, so an x of -1 becomes 399 when width is 400.
		while (x < 0)
			x += width;
		while (x > width - 1)
			x -= width;
		while (y < 0)
			y += height;
		while (y > height - 1)
			y -= height;
		return (get(x, y));
	}

	void setpix(int x, int y, int c) {
		while (x < 0)
			x += width;
		while (x > width - 1)
			x -= width;
		while (y < 0)
			y += height;
		while (y > height - 1)
			y -= height;
		set(x, y, c);
	}

	void mousePressed() {
		direction = -direction;
		// Rerunning setup clears the screen and refills the creature array from index 0.
		setup();
	}

 	// The maximum number of creatures allowed
 	private final void initialize() { 	
 			
 		maxcreature = 32000;		
  		creatures = new Creature[maxcreature];

		runsPerLoop = 10000;

		direction = 3;
 					
    } // End of initializer method

    
    // === constructors		

	public D00 ()    {
		
		// Sets up the array and limits before setup reads maxcreature.
		initialize();
		
	} // end of ::D00() constructor




} // end of class D00
