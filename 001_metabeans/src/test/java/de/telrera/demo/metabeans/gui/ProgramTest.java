/*
 * Starts the application once through DemoApp.main on the event dispatch thread and drives the
 * shared MainFrame as a user would: it clicks buttons and menu items found by their text,
 * dispatches synthetic mouse events and reads grid cells through package-visible or reflected
 * fields. Every Swing access goes through onEdt, which blocks until the event thread has run the
 * action. The opens helper compares the windows before and after an action to get the one window
 * that the action created, and closeOtherWindows disposes every window except the main frame after
 * each test. The expected values rely on the tables, view, procedure, comments and grants of the
 * sample database.
 */
package de.telrera.demo.metabeans.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.telrera.demo.metabeans.DemoApp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.security.Permission;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The program as DemoApp starts it, against the sample database that default.db names. */
public class ProgramTest {
  /**
   * Set once in start and shared by every test; the tests never close it.
   */
  private static MainFrame frame;

  /**
   * Lets test lambdas throw checked exceptions, which Runnable cannot.
   */
  interface Action {
    void run() throws Exception;
  }

  /**
   * A checked exception is wrapped so it can leave the Runnable; invokeAndWait then rethrows it as
   * an InvocationTargetException, so the failure reaches the test thread instead of staying on the
   * event thread.
   */
  static void onEdt(Action action) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      try {
        action.run();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
  }

  /** Runs the action and returns the window of that type that it opened. */
  static <T extends Window> T opens(Class<T> type, Action action) throws Exception {
    // The snapshot is taken before the action, so a window of the same type that was already open
    // is never mistaken for the new one.
    Set<Window> before = Set.of(Window.getWindows());
    onEdt(action);
    for (Window window : Window.getWindows()) {
      // Only a showing window counts, and the first new match is returned.
      if (type.isInstance(window) && window.isShowing() && !before.contains(window))
        return type.cast(window);
    }
    throw new AssertionError("No " + type.getSimpleName() + " opened");
  }

  /** The button or menu item with that text, menus included. */
  static AbstractButton button(Container container, String text) {
    // The items of a JMenu live in its popup and not among its components, so getMenuComponents is
    // needed to reach items such as Quit or Edit Connection.
    Component[] children = container instanceof JMenu ? ((JMenu) container).getMenuComponents()
        : container.getComponents();
    for (Component child : children) {
      if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
        return (AbstractButton) child;
      // Searches depth first and the first match wins; null means no match, and a caller's doClick
      // on it then fails with a NullPointerException.
      if (child instanceof Container) {
        AbstractButton found = button((Container) child, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  static Object field(Object owner, String name) throws Exception {
    // getDeclaredField looks only at the runtime class, so a field declared in a superclass is not
    // found; setAccessible opens private fields such as jdbTextArea1.
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  /**
   * Takes Object so the result of field can be passed directly; the list is filled on the event
   * thread and read only after invokeAndWait has returned.
   */
  static List<Object> rows(Object table, int column) throws Exception {
    List<Object> values = new ArrayList<>();
    onEdt(() -> {
      for (int row = 0; row < ((JTable) table).getRowCount(); row++)
        values.add(((JTable) table).getValueAt(row, column));
    });
    return values;
  }

  static void select(JTable table, int row) throws Exception {
    // Selects exactly one row; the tests rely on the selection listeners of the windows to refill
    // the dependent grids.
    onEdt(() -> table.setRowSelectionInterval(row, row));
  }

  static void mouse(Component component, int id, int clicks) {
    // dispatchEvent delivers the event on the calling thread, so callers wrap this in onEdt; the
    // id picks pressed, released or clicked and clicks sets the click count, at point (5, 5) with
    // no modifiers.
    component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(), 0, 5, 5, clicks, false));
  }

  static TableList browse() throws Exception {
    return opens(TableList.class, () -> button(frame, "Browse").doClick());
  }

  @BeforeClass
  public static void start() throws Exception {
    // MainFrame.getInstance is read only after main has finished on the event thread.
    onEdt(() -> DemoApp.main(new String[0]));
    frame = MainFrame.getInstance();
  }

  @After
  public void closeOtherWindows() throws Exception {
    // Also disposes error dialogs and windows of other windows, so the next test starts with only
    // the main frame.
    onEdt(() -> {
      for (Window window : Window.getWindows()) {
        if (window != frame)
          window.dispose();
      }
    });
  }

  @Test
  public void startShowsTheMainWindowAcrossTheTop() {
    assertTrue(frame.isShowing());
    assertEquals("MetaDataBrowser 1.0", frame.getTitle());
    // A margin of 5 pixels on each side: on a screen 1920 pixels wide the frame is 1910 wide at x
    // 5, and always 97 high.
    assertEquals(new Rectangle(5, 5, Toolkit.getDefaultToolkit().getScreenSize().width - 10, 97), frame.getBounds());
    assertEquals("File", frame.getJMenuBar().getMenu(0).getText());
    assertTrue(button(frame, "Browse").isShowing());
  }

  @Test
  public void quitAndClosingTheWindowEndTheProgram() throws Exception {
    List<Integer> exits = new ArrayList<>();
    // Allows every permission but records each exit status and throws, so System.exit never ends
    // the test run and the click returns with that exception instead.
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission permission) {
      }
      public void checkExit(int status) {
        exits.add(status);
        throw new SecurityException("exit " + status);
      }
    });
    try {
      assertThrows(() -> onEdt(() -> button(frame.getJMenuBar().getMenu(0), "Quit").doClick()));
      assertThrows(() -> onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING))));
    } finally {
      // Restored in finally so that the blocking manager never outlives this test.
      System.setSecurityManager(null);
    }
    // Both the menu item and the window closing called System.exit(0), once each.
    assertEquals(List.of(0, 0), exits);
  }

  /**
   * Any exception counts as the blocked exit; a normal return fails the test.
   */
  private static void assertThrows(Action action) {
    try {
      action.run();
    } catch (Exception expected) {
      return;
    }
    fail("The program did not exit");
  }

  @Test
  public void browseListsTheDatabaseObjectsAndTheColumnGridFollows() throws Exception {
    TableList list = browse();
    assertEquals("Database Objects", list.getTitle());
    // One grid per tab: base tables, views, system tables and procedures.
    assertEquals(List.of("assignment", "department", "employee", "project"), rows(list.jdbTable1, 0));
    assertEquals(List.of("employee_names"), rows(list.jdbTable2, 0));
    assertTrue(rows(list.jdbTable3, 0).contains("pg_class"));
    assertEquals(List.of("raise_salary"), rows(list.jdbTable4, 0));
    // Before any selection the column grid shows the first table, assignment; column 1 holds the
    // column names.
    assertEquals(List.of("employee_id", "project_id", "hours"), rows(list.dbtColumns, 1));
    select(list.jdbTable1, 2);
    assertEquals(List.of("id", "last_name", "salary", "department_id"), rows(list.dbtColumns, 1));
    // Selecting the procedure tab and clicking the tab pane switches the column grid to the
    // parameters of the selected procedure, whose names are in column 0.
    onEdt(() -> {
      list.jTabbedPane1.setSelectedComponent(list.panProcedures);
      mouse(list.jTabbedPane1, MouseEvent.MOUSE_CLICKED, 1);
    });
    assertEquals(List.of("returnValue", "percent"), rows(list.dbtColumns, 0));
    // The menu item opens a second, independent list.
    TableList fromMenu = opens(TableList.class, () -> button(frame.getJMenuBar().getMenu(0), "Table Browser").doClick());
    assertEquals(4, rows(fromMenu.jdbTable1, 0).size());
  }

  @Test
  public void tableWindowShowsTheMetadataOfTheTable() throws Exception {
    TableList list = browse();
    select(list.jdbTable1, 1);
    // A double-click release on the table grid opens the window of the selected row, here
    // department.
    TableFrame department = opens(TableFrame.class, () -> mouse(list.jdbTable1, MouseEvent.MOUSE_RELEASED, 2));
    assertEquals("department", department.getTitle());
    assertEquals("Departments of the company", ((JTextArea) field(department, "jdbTextArea1")).getText());

    select(list.jdbTable1, 2);
    // The button opens the window of the currently selected table instead.
    TableFrame employee = opens(TableFrame.class, () -> list.jButton1.doClick());
    assertEquals("employee", employee.getTitle());
    JTabbedPane tabs = (JTabbedPane) field(employee, "jTabbedPane2");
    List<String> titles = new ArrayList<>();
    for (int tab = 0; tab < tabs.getTabCount(); tab++)
      titles.add(tabs.getTitleAt(tab));
    assertEquals(List.of("Columns", "Privileges", "Primary Keys", "Indexes", "Exported Keys", "Imported Keys",
        "Dependencies", "Remarks"), titles);
    // Each tab has its own grid: columns, privileges, primary keys, indexes, exported keys,
    // imported keys, dependencies.
    assertEquals(List.of("id", "last_name", "salary", "department_id"), rows(field(employee, "jdbTable1"), 1));
    assertFalse(rows(field(employee, "jdbTable3"), 0).isEmpty());
    assertEquals(List.of("id"), rows(field(employee, "jdbTable4"), 1));
    assertEquals(2, rows(field(employee, "jdbTable5"), 0).size());
    assertEquals(List.of("assignment"), rows(field(employee, "jdbTable6"), 4));
    assertEquals(List.of("department"), rows(field(employee, "jdbTable7"), 0));
    assertEquals(List.of("assignment", "department"), rows(field(employee, "jdbTable8"), 0));
    // The column tabs follow the current column: id has a dependency, salary a column grant.
    assertEquals(List.of("assignment"), rows(field(employee, "jdbTable9"), 0));
    // Row 2 of the column grid is salary.
    select((JTable) field(employee, "jdbTable1"), 2);
    assertEquals(List.of(), rows(field(employee, "jdbTable9"), 0));
    assertTrue(rows(field(employee, "jdbTable2"), 1).contains("metabeans_reader"));

    // Close disposes the window, so it is no longer displayable.
    onEdt(() -> button(employee, "Close").doClick());
    assertFalse(employee.isDisplayable());
  }

  @Test
  public void procedureWindowShowsParametersAndResultSet() throws Exception {
    TableList list = browse();
    // A double press on the procedure grid opens a window without selecting a row first.
    ProcedureFrame byClick = opens(ProcedureFrame.class, () -> mouse(list.jdbTable4, MouseEvent.MOUSE_PRESSED, 2));
    assertEquals("raise_salary", byClick.getTitle());
    // With the procedure tab selected, the same button opens a procedure window instead of a table
    // window.
    onEdt(() -> list.jTabbedPane1.setSelectedComponent(list.panProcedures));
    ProcedureFrame procedure = opens(ProcedureFrame.class, () -> list.jButton1.doClick());
    assertEquals("raise_salary", procedure.getTitle());
    assertEquals(List.of("returnValue", "percent"), rows(procedure.jdbTable1, 0));
    // raise_salary has no result set columns.
    assertEquals(List.of(), rows(procedure.jdbTable2, 0));
    onEdt(() -> button(procedure, "Close").doClick());
    assertFalse(procedure.isDisplayable());
  }

  /**
   * Fills in the connection form and confirms it; the form must close on confirmation.
   */
  private static void openConnection(String url) throws Exception {
    EditConnection form = opens(EditConnection.class,
        () -> button(frame.getJMenuBar().getMenu(0), "Edit Connection").doClick());
    onEdt(() -> {
      form.txtDriver.setText("org.postgresql.Driver");
      form.txtURL.setText(url);
      form.txtUser.setText("metabeans");
      form.txtPass.setText("metabeans");
      form.jButton1.doClick();
    });
    assertFalse(form.isDisplayable());
  }

  @Test
  public void editConnectionSetsTheConnectionOfTheNextBrowse() throws Exception {
    // Nothing listens on port 1, so the next browse fails with an error dialog.
    openConnection("jdbc:postgresql://127.0.0.1:1/metabeans");
    // invokeLater leaves the test thread free to find and close the error dialog while the click
    // is still running on the event thread.
    SwingUtilities.invokeLater(() -> button(frame, "Browse").doClick());
    JOptionPane error = null;
    // Polls up to 200 times every 100 ms, about 20 seconds; if no dialog shows, error stays null
    // and the next assertion fails.
    for (int wait = 0; wait < 200 && error == null; wait++) {
      Thread.sleep(100);
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing())
          error = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
      }
    }
    // The dialog shows the SQLException object itself as its message.
    assertTrue(error.getMessage() instanceof SQLException);
    // An effectively final copy for the lambda.
    JOptionPane shown = error;
    onEdt(() -> SwingUtilities.getWindowAncestor(shown).dispose());

    // The default port works again, so browsing lists the four tables.
    openConnection("jdbc:postgresql://127.0.0.1:5432/metabeans");
    assertEquals(4, rows(browse().jdbTable1, 0).size());
  }

  @Test
  public void testFrameShowsPrimaryKeyMetadata() throws Exception {
    // TestFrame is built by hand here: the dataset is pointed at assignment and refreshed before
    // the window is shown.
    TestFrame test = opens(TestFrame.class, () -> {
      TestFrame created = new TestFrame();
      created.tableMetadataSet1.setMetaDataTableName("assignment");
      created.tableMetadataSet1.refresh();
      created.pack();
      created.setVisible(true);
    });
    // The primary key of assignment has two columns, in key order.
    assertEquals(List.of("employee_id", "project_id"), rows(test.jdbTable1, 1));
  }
}
