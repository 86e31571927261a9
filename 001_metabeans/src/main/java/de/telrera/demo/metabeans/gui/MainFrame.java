/*
 * Builds the single main window: a menu and a toolbar from which the user opens a browser window
 * or the connection form, or quits. On construction it tries to load connection settings from a
 * properties file and install them on the shared MetaDataModule. Menu items and the button reach
 * their handlers through small adapter classes. Browsing goes through showTables, which places a
 * new list window below this frame.
 */
package de.telrera.demo.metabeans.gui;

import com.borland.dx.sql.dataset.ConnectionDescriptor;

import de.telrera.demo.metabeans.db.MetaDataModule;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

public class MainFrame extends JFrame {
  private BorderLayout borderLayout1;
  private JButton btnTables;
  private JPanel contentPane;
  private JMenu jMenu1;
  private JMenuBar jMenuBar1;
  private JToolBar jToolBar1;
  /**
   * Runs before the constructor body, so the shared module, with its built-in connection, exists
   * before default.db is read.
   */
  private MetaDataModule metaDataModule = MetaDataModule.getDataModule();
  private JMenuItem miQuit;
  private JMenuItem mniConnection;
  private JMenuItem mniTables;
  private static MainFrame ourInstance;

  /** 
   * Construct the frame
   */
  public MainFrame() {
    jToolBar1 = new JToolBar();
    borderLayout1 = new BorderLayout();
    jMenuBar1 = new JMenuBar();
    jMenu1 = new JMenu();
    miQuit = new JMenuItem();
    mniTables = new JMenuItem();
    mniConnection = new JMenuItem();
    btnTables = new JButton();
    // Without this mask, processWindowEvent would not receive window events when no window
    // listener is registered.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      this.jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }

    // default.db is resolved against the working directory. If it is missing or unreadable, the
    // exception is dropped and the module keeps its built-in connection.
    try {
      ConnectionDescriptor currentCd = metaDataModule.read(new File("default.db"));
      metaDataModule.setConnectionDescriptor(currentCd);
    } catch(Exception e) {
      return;
    }
  }

  void btnTables_actionPerformed(ActionEvent e) {
    showTables();
  }

  /** 
   * Returns the shared frame instance
   */
  public static final MainFrame getInstance() {
    // Builds the frame on first call and returns that same frame afterwards.
    if (ourInstance==null) ourInstance = new MainFrame();    
    return ourInstance;
  }

  private void jbInit() throws Exception {
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.setJMenuBar(jMenuBar1);
    // The 619 by 35 size is only a start; DemoApp later widens the frame to the screen and adds 62
    // to this height.
    this.setSize(new Dimension(619, 35));
    this.setTitle("MetaDataBrowser 1.0");
    jMenu1.setMnemonic('F');
    jMenu1.setText("File");
    miQuit.setText("Quit");
    // The false flag fires Ctrl+Q on key press. Ctrl+B below passes true, so it fires on key
    // release.
    miQuit.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_Q, Event.CTRL_MASK, false));
    miQuit.addActionListener(new MainFrame_miQuit_actionAdapter(this));
    mniTables.setText("Table Browser");
    mniTables.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_B, Event.CTRL_MASK, true));
    mniTables.addActionListener(new MainFrame_mniTables_actionAdapter(this));
    mniConnection.setText("Edit Connection");
    mniConnection.addActionListener(new MainFrame_mniConnection_actionAdapter(this));
    btnTables.setMnemonic('B');
    btnTables.setText("Browse");
    btnTables.addActionListener(new MainFrame_btnTables_actionAdapter(this));
    contentPane.add(jToolBar1, BorderLayout.CENTER);
    jToolBar1.add(btnTables, null);
    jMenuBar1.add(jMenu1);
    jMenu1.add(miQuit);
    jMenu1.add(mniTables);
    jMenu1.add(mniConnection);
  }

  void miQuit_actionPerformed(ActionEvent e) {
    System.exit(0);
  }

  void mniTables_actionPerformed(ActionEvent e) {
    showTables();
  }

  void mniConnection_actionPerformed(ActionEvent e) {
    // Each call creates a new form, so several can be open at once. Each one applies its own
    // fields when its Open is pressed.
    EditConnection dlg = new EditConnection();
    dlg.pack();
    dlg.show();
  }

  /** 
   * Overridden so we can exit when window is closed
   */
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // Exits after the superclass has handled the close. EXIT_ON_CLOSE set in jbInit leads to the
    // same end.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      System.exit(0);
    }
  }

  /**
   * The btnTables button and the Table Browser menu item both reach this method, and each call
   * creates a new list window.
   */
  private void showTables() {
    TableList dlg = new TableList();
    // Place the list below this frame
    int top = this.getY() + this.getHeight() + 5;
    int left = this.getX();
    dlg.setLocation(left,top);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // The window keeps its own width and fills the height down to 75 pixels above the screen
    // bottom. For example, a 1024-pixel screen with the frame at y 5 and 97 high gives top 107 and
    // height 1024 - 107 - 75 = 842.
    dlg.setSize(dlg.getWidth(), (int)screenSize.getHeight() - top - 75);

    dlg.show();
  }

}
