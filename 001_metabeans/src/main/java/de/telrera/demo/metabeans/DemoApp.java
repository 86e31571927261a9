package de.telrera.demo.metabeans;

import de.telrera.demo.metabeans.gui.MainFrame;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.UIManager;

public class DemoApp {
	boolean packFrame = false;

	/**Construct the application*/
	public DemoApp(String[] args) {
		MainFrame frame = MainFrame.getInstance();

		//Validate frames that have preset sizes
		//Pack frames that have useful preferred size info, e.g. from their layout
		if (packFrame) {
			frame.pack();
		} else {
			frame.validate();
		}
		// Place the window at the top, spanning the screen width
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Leaves a 5-pixel margin on each side, so a 1280-wide screen gives a 1270-wide frame; the
		// 35-pixel height from MainFrame becomes 97.
		frame.setLocation(5,5);
		frame.setSize(screenSize.width - 10, frame.getHeight() + 62);
		frame.show();
	}

	/**Main method*/
	public static void main(String[] args) {
		try {
			// A failure is only printed, and the application starts with the default look and
			// feel.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		new DemoApp(args);
	}
}
