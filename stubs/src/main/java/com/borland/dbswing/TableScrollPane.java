// Stand-in for the grid library that no registry serves: only what this project calls.
package com.borland.dbswing;

import javax.swing.JScrollPane;

/** The scroll pane that holds a JdbTable. */
public class TableScrollPane extends JScrollPane {
}
