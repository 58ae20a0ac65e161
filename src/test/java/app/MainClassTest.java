/*
 * Drives the program's window through AWT events: each test starts main(), waits for the MainClass
 * frame to show, then clicks its labels and answers the file choosers and option panes they open.
 * Every read of Swing state runs on the event thread through waitFor or invokeAndWait. click posts
 * its event without waiting, so the test thread stays free to answer a modal dialog. Identify and
 * create write result files into a fixed results folder.
 */
package app;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

/**
 * Drives the window that main() shows, as a user would, under a real display.
 */
public class MainClassTest {

    /**
     * Resolved under the basedir system property, or under the parent of the working directory
     * when that property is unset; ConvertToXMLTest finds its other samples beside this file.
     */
    static final File SAMPLE = new File(System.getProperty("basedir", ".."), "samples/people.ttl");
    /**
     * The folder where the program is expected to store each identified file's XML and graph
     * image, named after the file plus .xml or .png; tests delete or overwrite files here.
     */
    static final String RESULTS = "E:\\WorkSpaceNetBeans\\Sementics web\\Results\\";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    MainClass frame;
    long startTime;

    @Before
    public void start() throws Exception {
        long begin = System.currentTimeMillis();
        frame = startWindow();
        startTime = System.currentTimeMillis() - begin;
    }

    @After
    public void close() throws Exception {
        // Disposes every window, dialogs and the full-screen frame included, so the next test
        // finds only its own windows.
        EventQueue.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    static MainClass startWindow() throws Exception {
        MainClass.main(new String[0]);
        // The frame is not taken from main(), which returns nothing; it is found by polling the
        // showing frames.
        return (MainClass) showingFrame(f -> f instanceof MainClass);
    }

    static Frame showingFrame(Predicate<Frame> which) throws Exception {
        return waitFor(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f.isShowing() && which.test(f)) {
                    return f;
                }
            }
            return null;
        });
    }

    static void assertFullSize(int width, int height) {
        assertEquals(3000, width);
        assertEquals(2000, height);
    }

    // polls on the event thread until the value is there
    static <T> T waitFor(Callable<T> value) throws Exception {
        // Up to 600 tries 100 ms apart, about a minute in all; both null and Boolean.FALSE mean
        // not ready, so a boolean condition can be polled too.
        for (int i = 0; i < 600; i++) {
            FutureTask<T> task = new FutureTask<>(value);
            EventQueue.invokeAndWait(task);
            // get throws an ExecutionException if the callable threw, which ends the wait at once.
            T t = task.get();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    static Future<?> click(JLabel label) {
        // A single click at (5,5) inside the label, sent straight to it, so its mouse listeners
        // run.
        FutureTask<Void> task = new FutureTask<>(() -> label.dispatchEvent(
                new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)), null);
        // invokeLater is used, not invokeAndWait: a listener that opens a modal dialog blocks
        // until the dialog closes, so the caller must stay free to answer it and only then wait on
        // the returned future.
        EventQueue.invokeLater(task);
        return task;
    }

    static void clickAndWait(JLabel label) throws Exception {
        click(label).get(60, TimeUnit.SECONDS);
    }

    static <T> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                return type.cast(k);
            }
            // The search is depth-first, so a nested match is returned before later siblings are
            // checked; null means there is none in the whole tree.
            T t = k instanceof Container ? find((Container) k, type) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    static <T> T showingDialog(Class<T> type) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows()) {
                T t = w.isShowing() ? find(w, type) : null;
                if (t != null) {
                    return t;
                }
            }
            return null;
        });
    }

    // answers the dialog's real file chooser with this file, or cancels it when there is none
    static void answerChooser(JLabel label, File file) throws Exception {
        // The future is awaited last, because the listener finishes only after the chooser is
        // answered.
        Future<?> done = click(label);
        JFileChooser chooser = showingDialog(JFileChooser.class);
        EventQueue.invokeAndWait(() -> {
            if (file == null) {
                chooser.cancelSelection();
            } else {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
        });
        done.get(60, TimeUnit.SECONDS);
    }

    // clicks the label and answers the message it shows with OK
    static String answerNote(JLabel label) throws Exception {
        Future<?> done = click(label);
        JOptionPane note = showingDialog(JOptionPane.class);
        // The first JButton found in the pane is pressed as its OK answer.
        EventQueue.invokeAndWait(find(note, JButton.class)::doClick);
        done.get(60, TimeUnit.SECONDS);
        return note.getMessage().toString();
    }

    void loadAndIdentify() throws Exception {
        answerChooser(frame.AddMenu, SAMPLE);
        clickAndWait(frame.Identify);
    }

    void create() throws Exception {
        loadAndIdentify();
        clickAndWait(frame.Create);
    }

    void assertActionsHidden() {
        for (JLabel action : new JLabel[] {frame.Identify, frame.Create, frame.SaveXML, frame.SaveGraph, frame.FullScreen}) {
            assertFalse(action.isVisible());
        }
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()));
    }

    @Test
    public void startShowsUndecoratedWindowWithActionsHidden() {
        // Showing the window is expected to take at least six seconds from the call to main().
        assertTrue(startTime >= 6000);
        assertTrue(frame.isUndecorated());
        assertEquals(1370, frame.getWidth());
        assertEquals(730, frame.getHeight());
        assertActionsHidden();
    }

    @Test
    public void fileMenuAndAddButtonLoadTheChosenFile() throws Exception {
        for (JLabel label : new JLabel[] {frame.AddMenu, frame.AddFile}) {
            // Clears the pane and hides Identify before each label's pass, so the second pass
            // starts like the first and the cancel check means something.
            EventQueue.invokeAndWait(() -> {
                MainClass.RDF.setText(null);
                frame.Identify.setVisible(false);
            });
            answerChooser(label, null);
            assertEquals("", MainClass.RDF.getText());
            assertFalse(frame.Identify.isVisible());
            answerChooser(label, SAMPLE);
            assertEquals(read(SAMPLE), MainClass.RDF.getText());
            assertTrue(frame.Identify.isVisible());
        }
    }

    @Test
    public void resetEmptiesPanelsAndHidesActions() throws Exception {
        create();
        clickAndWait(frame.ResetMenu);
        assertEquals("", MainClass.RDF.getText());
        assertEquals("", MainClass.XML.getText());
        assertActionsHidden();
        // Reset puts back a 570 by 550 placeholder icon in place of the drawn graph.
        Icon placeholder = frame.Graph.getIcon();
        assertEquals(570, placeholder.getIconWidth());
        assertEquals(550, placeholder.getIconHeight());
    }

    @Test
    public void reduceBarIconifiesTheWindow() throws Exception {
        clickAndWait(frame.ReduceBar);
        waitFor(() -> frame.getState() == Frame.ICONIFIED);
    }

    @Test
    public void exitLabelsEndTheProgram() throws Exception {
        String java = System.getProperty("java.home") + "/bin/java";
        for (String label : new String[] {"ExitMenu", "ExitBar", "Close"}) {
            // Each label runs in its own JVM using this class's main, since exiting ends the whole
            // process; only the exit status is checked.
            Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), MainClassTest.class.getName(), label)
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            assertTrue(label, p.waitFor(90, TimeUnit.SECONDS));
            // 0 means the label ended the program; 3 means this class's main gave up after 20
            // seconds.
            assertEquals(label, 0, p.exitValue());
        }
    }

    // the program of exitLabelsEndTheProgram: clicks the named label, and ends with 3 if it stays open
    public static void main(String[] args) throws Exception {
        MainClass window = startWindow();
        // The field named by the argument is read reflectively, so it must be a public JLabel
        // field of MainClass.
        click((JLabel) MainClass.class.getField(args[0]).get(window));
        Thread.sleep(20000);
        System.exit(3);
    }

    @Test
    public void identifyShowsAndWritesTheXml() throws Exception {
        File result = new File(RESULTS + "people.ttl.xml");
        // Deleted first, so the comparison below proves that this run wrote the file.
        result.delete();
        loadAndIdentify();
        String xml = MainClass.XML.getText();
        assertTrue(xml.contains("http://example.org/people#alice"));
        assertTrue(xml.contains("<foaf:name>Carol</foaf:name>"));
        assertEquals(xml, read(result));
        assertTrue(frame.Create.isVisible());
        assertTrue(frame.SaveXML.isVisible());
        assertFalse(frame.Identify.isVisible());
    }

    @Test
    public void identifyAgainShowsNoteAndSavedResult() throws Exception {
        loadAndIdentify();
        // Overwrites the stored result, so the next identify shows that text, proving an existing
        // result is read back rather than converted again.
        Files.write(new File(RESULTS + "people.ttl.xml").toPath(), "saved result\n".getBytes());
        answerChooser(frame.AddFile, SAMPLE);
        assertFalse(frame.SaveXML.isVisible());
        assertTrue(answerNote(frame.Identify).startsWith("Your selected file is already been treated!"));
        assertEquals("saved result\n", MainClass.XML.getText());
    }

    @Test
    public void identifyTellsWhenTheFileIsNotRdf() throws Exception {
        File notes = folder.newFile("notes.ttl");
        Files.write(notes.toPath(), "these are not statements".getBytes());
        File result = new File(RESULTS + "notes.ttl.xml");
        result.delete();
        answerChooser(frame.AddMenu, notes);
        // Any note text is accepted; what matters is that nothing is written and neither follow-up
        // action appears.
        answerNote(frame.Identify);
        assertFalse(result.exists());
        assertFalse(frame.SaveXML.isVisible());
        assertFalse(frame.Create.isVisible());
    }

    @Test
    public void saveXmlWritesInTheChosenFolder() throws Exception {
        loadAndIdentify();
        // Only the folder of the chosen path counts: the file is expected there under the loaded
        // file's name plus .xml, not under the typed name.
        answerChooser(frame.SaveXML, new File(folder.getRoot(), "typed name"));
        assertEquals(MainClass.XML.getText(), read(new File(folder.getRoot(), "people.ttl.xml")));
    }

    @Test
    public void createDrawsAndWritesTheGraph() throws Exception {
        File result = new File(RESULTS + "people.ttl.png");
        result.delete();
        create();
        Icon graph = frame.Graph.getIcon();
        // The displayed icon is scaled to the label's size while the file keeps the full 3000 by
        // 2000 image; the 570 check rules out the placeholder.
        assertEquals(frame.Graph.getWidth(), graph.getIconWidth());
        assertEquals(frame.Graph.getHeight(), graph.getIconHeight());
        assertNotEquals(570, graph.getIconWidth());
        BufferedImage png = ImageIO.read(result);
        assertFullSize(png.getWidth(), png.getHeight());
        assertTrue(frame.SaveGraph.isVisible());
        assertTrue(frame.FullScreen.isVisible());
        assertFalse(frame.Create.isVisible());
    }

    @Test
    public void saveGraphWritesInTheChosenFolder() throws Exception {
        create();
        answerChooser(frame.SaveGraph, new File(folder.getRoot(), "typed name"));
        BufferedImage png = ImageIO.read(new File(folder.getRoot(), "people.ttl.png"));
        assertFullSize(png.getWidth(), png.getHeight());
    }

    @Test
    public void fullScreenShowsTheSavedGraphMaximised() throws Exception {
        create();
        clickAndWait(frame.FullScreen);
        Frame full = showingFrame(f -> "Mapping semantic web data into a semantic graph".equals(f.getTitle()));
        waitFor(() -> full.getExtendedState() == JFrame.MAXIMIZED_BOTH);
        JLabel label = (JLabel) find(full, JScrollPane.class).getViewport().getView();
        assertFullSize(label.getIcon().getIconWidth(), label.getIcon().getIconHeight());
        // a file loaded since has no graph yet
        File other = new File(folder.getRoot(), "other.ttl");
        Files.copy(SAMPLE.toPath(), other.toPath());
        // A newly loaded file has no graph even with the same content, so FullScreen answers with
        // a note instead of opening a frame.
        answerChooser(frame.AddFile, other);
        answerNote(frame.FullScreen);
    }
}
