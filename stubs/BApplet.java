// Stand-in for BApplet, the base class of the alpha Processing runtime, which no registry serves:
// only what D00 calls, drawn with AWT/Swing.
import java.awt.*;
import java.awt.event.*;
import java.awt.image.*;
import javax.swing.*;

/**
 * Runs the class named in the first argument in a Swing window: setup once, then mousePressed on a
 * pending click, loop, repaint and a 10 ms sleep, showing pixels straight from the image.
 */
public class BApplet {

	int width, height, mouseX, mouseY;
	BufferedImage image;
	int[] pixels;
	volatile boolean pressed;

	void setup() {
	}

	void loop() {
	}

	void mousePressed() {
	}

	void size(int w, int h) {
		width = w;
		height = h;
		image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
	}

	int color(int r, int g, int b) {
		return r << 16 | g << 8 | b;
	}

	int get(int x, int y) {
		return pixels[y * width + x];
	}

	void set(int x, int y, int c) {
		pixels[y * width + x] = c;
	}

	float random(float high) {
		float r = (float) (Math.random() * high);
		return r == high ? 0 : r; // rounding to float can reach high, which is excluded
	}

	float random(float low, float high) {
		return low + random(high - low);
	}

	float dist(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}

	public static void main(String[] args) throws Exception {
		BApplet a = (BApplet) Class.forName(args[0]).getConstructor().newInstance();
		a.setup();
		JComponent view = new JComponent() {
			public void paintComponent(Graphics g) {
				g.drawImage(a.image, 0, 0, null);
			}
		};
		view.setPreferredSize(new Dimension(a.width, a.height));
		MouseAdapter m = new MouseAdapter() {
			public void mouseMoved(MouseEvent e) {
				a.mouseX = e.getX();
				a.mouseY = e.getY();
			}

			public void mouseDragged(MouseEvent e) {
				mouseMoved(e);
			}

			public void mousePressed(MouseEvent e) {
				a.pressed = true;
			}
		};
		view.addMouseListener(m);
		view.addMouseMotionListener(m);
		JFrame f = new JFrame(args[0]);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setResizable(false);
		f.add(view);
		f.pack();
		f.setVisible(true);
		while (true) {
			if (a.pressed) {
				a.pressed = false;
				a.mousePressed();
			}
			a.loop();
			view.repaint();
			Thread.sleep(10);
		}
	}
}
