/*
 * Swing window that loads a semantic web file chosen by the user, shows its text, converts it to
 * XML through ConvertToXML, and draws its RDF statements as a graph image with JUNG. Work moves in
 * steps, unlocked by hiding and showing icon labels: choosing a file (AddMenu or AddFile) sets
 * path and Fname and shows Identify; Identify fills xmlText and shows Create and SaveXML; Create
 * renders bi and shows SaveGraph and FullScreen. Results are written to a fixed Results folder
 * under the chosen file's name plus .xml or .png. The name list records which files were converted
 * in this session, so converting one again reloads those saved files instead. Reset hides all five
 * step labels and clears the panels but keeps that list.
 */
package app;

import edu.uci.ics.jung.algorithms.layout.FRLayout;
import edu.uci.ics.jung.algorithms.layout.Layout;
import edu.uci.ics.jung.visualization.RenderContext;
import edu.uci.ics.jung.visualization.VisualizationImageServer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.rdf.model.Statement;
import org.apache.jena.shared.JenaException;
import org.apache.jena.util.FileManager;
import org.jdom2.JDOMException;

/**
 * Undecorated frame whose mouse handlers share state through the fields below; every handler is
 * called on the Swing event thread, so the fields are read and written one handler at a time.
 */
public class MainClass extends javax.swing.JFrame {
    Scanner scan;
    /**
     * Absolute path of the last chosen file; Identify passes it to ConvertToXML and Create loads
     * the Jena model from it, so both act on whichever file was picked last.
     */
    String path;
    /**
     * Name of the chosen file without its folder, e.g. people.rdf; it is the key in the name list
     * and names the result files people.rdf.xml and people.rdf.png.
     */
    String Fname;
    /**
     * XML text of the last conversion that succeeded; SaveXML writes it, so it keeps an earlier
     * file's text until another conversion succeeds.
     */
    String xmlText;
    /**
     * Full 3000 by 2000 graph drawn by Create, kept unscaled so SaveGraph writes the full
     * resolution rather than the scaled icon shown in the label.
     */
    BufferedImage bi;
    //to save files treated 
   LinkedList<String> name = new LinkedList<String>();
    /**
     * One chooser shared by AddMenu and AddFile; each click resets its folder and filter before
     * opening it.
     */
    JFileChooser fc = new JFileChooser();
    /**
     * Frame used only as the parent of the message dialogs raised by the handlers.
     */
    JFrame framee=new JFrame();
    private Image img5;
    JProgressBar progressBar;

    //Creates new form
    public MainClass() {
        // Must run first: the component fields are assigned inside it, and the setVisible calls
        // below would throw on null fields. Hiding the five step labels leaves the two add
        // controls as the only way forward.
        initComponents();
        //hide buttons
        Identify.setVisible(false);
        Create.setVisible(false);
        SaveXML.setVisible(false);
        SaveGraph.setVisible(false);
        FullScreen.setVisible(false);

    }
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Every component is created before any is configured, since some setters refer to other
        // components, e.g. jScrollPane3.setNextFocusableComponent(Graph).
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        RDF = new javax.swing.JTextArea();
        jScrollPane2 = new javax.swing.JScrollPane();
        XML = new javax.swing.JTextArea();
        jButton1 = new javax.swing.JButton();
        jScrollPane3 = new javax.swing.JScrollPane();
        Graph = new javax.swing.JLabel();
        jToolBar1 = new javax.swing.JToolBar();
        Logo = new javax.swing.JLabel();
        Titre1 = new javax.swing.JLabel();
        Titre2 = new javax.swing.JLabel();
        Titre3 = new javax.swing.JLabel();
        ReduceBar = new javax.swing.JLabel();
        ExitBar = new javax.swing.JLabel();
        Close = new javax.swing.JLabel();
        jToolBar2 = new javax.swing.JToolBar();
        AddMenu = new javax.swing.JLabel();
        ResetMenu = new javax.swing.JLabel();
        ExitMenu = new javax.swing.JLabel();
        Create = new javax.swing.JLabel();
        Identify = new javax.swing.JLabel();
        SaveGraph = new javax.swing.JLabel();
        SaveXML = new javax.swing.JLabel();
        AddFile = new javax.swing.JLabel();
        FullScreen = new javax.swing.JLabel();
        Background = new javax.swing.JLabel();

        // Closing ends the JVM. With setUndecorated(true) there is no system title bar, so
        // ReduceBar, ExitBar, ExitMenu and Close supply minimise and exit; setUndecorated must
        // come before pack, which makes the frame displayable.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new java.awt.Color(135, 43, 43));
        setUndecorated(true);
        // AbsoluteLayout places each component at the x, y, width and height of its
        // AbsoluteConstraints; a width or height of -1 takes the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 3 is Font.BOLD combined with Font.ITALIC (1 + 2); the same style is used for
        // the three pane headings.
        jLabel1.setFont(new java.awt.Font("Times New Roman", 3, 18)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setText("Semantic Form");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 70, 130, -1));

        jLabel2.setFont(new java.awt.Font("Times New Roman", 3, 18)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("XML Form");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 70, 90, -1));

        jLabel3.setFont(new java.awt.Font("Times New Roman", 3, 18)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setText("Graphic Form");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1030, 70, -1, -1));

        // Read-only for the user; the add handlers fill it with readFromFile's text and Reset
        // clears it.
        RDF.setEditable(false);
        RDF.setBackground(new java.awt.Color(153, 153, 153));
        RDF.setColumns(20);
        RDF.setRows(5);
        RDF.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.black, new java.awt.Color(0, 0, 0), java.awt.Color.black, java.awt.Color.black));
        RDF.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jScrollPane1.setViewportView(RDF);

        // The three panes sit side by side: x from 11 to 391, 400 to 780 and 790 to 1360, each
        // from y 99 or 100 and 550 high.
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 99, 380, 550));

        XML.setEditable(false);
        XML.setBackground(new java.awt.Color(153, 153, 153));
        XML.setColumns(20);
        XML.setRows(5);
        XML.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(0, 0, 0), new java.awt.Color(0, 0, 0), new java.awt.Color(0, 0, 0), new java.awt.Color(0, 0, 0)));
        XML.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jScrollPane2.setViewportView(XML);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 99, 380, 550));

        jButton1.setText("jButton1");
        // Width and height 0 give this button no visible area in the absolute layout.
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 0, 0));

        jScrollPane3.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.black, java.awt.Color.black, java.awt.Color.black, java.awt.Color.black));
        jScrollPane3.setMaximumSize(new java.awt.Dimension(2000, 1000));
        jScrollPane3.setMinimumSize(new java.awt.Dimension(2000, 1000));
        jScrollPane3.setNextFocusableComponent(Graph);
        jScrollPane3.setPreferredSize(new java.awt.Dimension(3000, 2000));

        Graph.setBackground(new java.awt.Color(0, 51, 255));
        Graph.setForeground(new java.awt.Color(0, 153, 153));
        // Placeholder picture, also put back by Reset and by Identify when no saved graph can be
        // read.
        Graph.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Graphe.png"))); // NOI18N
        Graph.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.black, java.awt.Color.black, java.awt.Color.black, java.awt.Color.black));
        Graph.setMaximumSize(new java.awt.Dimension(2000, 1000));
        Graph.setMinimumSize(new java.awt.Dimension(2000, 1000));
        // The 3000 by 2000 preferred size matches the render size in Create, so the 570 by 550
        // pane scrolls over it; Create and FullScreen size their output from this label's width
        // and height.
        Graph.setPreferredSize(new java.awt.Dimension(3000, 2000));
        jScrollPane3.setViewportView(Graph);

        getContentPane().add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 100, 570, 550));
        jScrollPane3.getAccessibleContext().setAccessibleName("");

        jToolBar1.setRollover(true);

        Logo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Logo.png"))); // NOI18N
        Logo.setPreferredSize(new java.awt.Dimension(27, 30));
        jToolBar1.add(Logo);

        Titre1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        Titre1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Hiver.gif"))); // NOI18N
        Titre1.setPreferredSize(new java.awt.Dimension(453, 30));
        jToolBar1.add(Titre1);

        Titre2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Titre.gif"))); // NOI18N
        Titre2.setToolTipText("");
        Titre2.setPreferredSize(new java.awt.Dimension(400, 30));
        jToolBar1.add(Titre2);

        Titre3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Hiver.gif"))); // NOI18N
        Titre3.setText("jLabel6");
        Titre3.setPreferredSize(new java.awt.Dimension(400, 30));
        jToolBar1.add(Titre3);

        ReduceBar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Reduce.png"))); // NOI18N
        ReduceBar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        ReduceBar.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                ReduceBarMouseClicked(evt);
            }
        });
        jToolBar1.add(ReduceBar);

        ExitBar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/ExitMenu.png"))); // NOI18N
        ExitBar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        ExitBar.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                ExitBarMouseClicked(evt);
            }
        });
        jToolBar1.add(ExitBar);

        // The title strip spans the full 1370 width at the top, 30 high.
        getContentPane().add(jToolBar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1370, 30));

        Close.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Close.png"))); // NOI18N
        Close.setToolTipText("Leave the application");
        Close.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        Close.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                CloseMouseClicked(evt);
            }
        });
        // Exit icon in the lower right corner, below the graph pane.
        getContentPane().add(Close, new org.netbeans.lib.awtextra.AbsoluteConstraints(1320, 670, -1, -1));

        jToolBar2.setRollover(true);

        AddMenu.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        AddMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/AddMenu.png"))); // NOI18N
        AddMenu.setText("File");
        AddMenu.setToolTipText("Add an existing file");
        AddMenu.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        AddMenu.setPreferredSize(new java.awt.Dimension(50, 16));
        AddMenu.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                AddMenuMouseClicked(evt);
            }
        });
        jToolBar2.add(AddMenu);

        ResetMenu.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        ResetMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Delete.png"))); // NOI18N
        ResetMenu.setText("Reset");
        ResetMenu.setToolTipText("Empty the panels");
        ResetMenu.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        ResetMenu.setPreferredSize(new java.awt.Dimension(55, 16));
        ResetMenu.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                ResetMenuMouseClicked(evt);
            }
        });
        jToolBar2.add(ResetMenu);

        ExitMenu.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        ExitMenu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/ExitMenu.png"))); // NOI18N
        ExitMenu.setText("Exit");
        ExitMenu.setToolTipText("Leave the application");
        ExitMenu.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        ExitMenu.setPreferredSize(new java.awt.Dimension(55, 16));
        ExitMenu.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                ExitMenuMouseClicked(evt);
            }
        });
        jToolBar2.add(ExitMenu);

        // Menu strip directly under the title strip, from y 30 and 20 high.
        getContentPane().add(jToolBar2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 1370, 20));

        Create.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Create.png"))); // NOI18N
        Create.setToolTipText("Convert the XML file to a Graph");
        Create.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        Create.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                CreateMouseClicked(evt);
            }
        });
        // Hidden at start and after Reset; Identify shows it once a conversion is done.
        getContentPane().add(Create, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 660, -1, -1));

        Identify.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Identify.png"))); // NOI18N
        Identify.setToolTipText("Convert the semantic file to XML");
        Identify.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        Identify.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                IdentifyMouseClicked(evt);
            }
        });
        // Placed below the semantic pane; shown only after a file has been chosen.
        getContentPane().add(Identify, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 660, -1, -1));

        SaveGraph.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Save.png"))); // NOI18N
        SaveGraph.setToolTipText("Save png graph");
        SaveGraph.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        SaveGraph.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                SaveGraphMouseClicked(evt);
            }
        });
        // Save icons sit above the graph pane and, below, above the XML pane, next to what they
        // save.
        getContentPane().add(SaveGraph, new org.netbeans.lib.awtextra.AbsoluteConstraints(1330, 60, -1, -1));

        SaveXML.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Save.png"))); // NOI18N
        SaveXML.setToolTipText("Save the XML file");
        SaveXML.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        SaveXML.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                SaveXMLMouseClicked(evt);
            }
        });
        getContentPane().add(SaveXML, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 60, -1, -1));

        AddFile.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Add.png"))); // NOI18N
        AddFile.setToolTipText("Add an existing file");
        AddFile.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        AddFile.setName(""); // NOI18N
        AddFile.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                AddFileMouseClicked(evt);
            }
        });
        // Sits beside the semantic pane heading and does the same as the File menu entry.
        getContentPane().add(AddFile, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 70, -1, -1));

        FullScreen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/FullScreen.png"))); // NOI18N
        FullScreen.setToolTipText("Full screen graph");
        FullScreen.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        FullScreen.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                FullScreenMouseClicked(evt);
            }
        });
        // Below the graph pane; shown only once Create has rendered and written a graph.
        getContentPane().add(FullScreen, new org.netbeans.lib.awtextra.AbsoluteConstraints(1070, 660, 30, -1));

        Background.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Images/Background.jpg"))); // NOI18N
        Background.setName(""); // NOI18N
        // Added last, so in Swing's z-order it is painted beneath every earlier component and
        // fills the 1370 by 730 frame as a backdrop.
        getContentPane().add(Background, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1370, 730));

        // Sizes the frame to the layout's preferred size and makes it displayable.
        pack();
    }// </editor-fold>

    //what RDF file contains as a text 
    private static String readFromFile(String path) {
        // Each line read gets a \n appended, the last one included, so CRLF endings become \n; a
        // file with lines a and b gives "a\nb\n". On a read error the dialog is shown and the text
        // read so far is returned, an empty string if the file could not be opened, so the result
        // is never null.
        String content = "";
        try (FileReader fr = new FileReader(path)) {
            BufferedReader br = new BufferedReader(fr);
            String line;
            while ((line = br.readLine()) != null) {
                content += line + "\n";
            }

        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Your selected file could not be read: " + e.getMessage());
        }
        return content;
    }

    /**
     * Lets the user pick a source file, shows its text and offers Identify as the next step;
     * AddFileMouseClicked does the same steps, so the two must be kept alike.
     */
    private void AddMenuMouseClicked(java.awt.event.MouseEvent evt) {
        //Opens a JFileChooser dialog 
        fc.setCurrentDirectory(new File("E:\\WorkSpaceNetBeans\\Sementics web\\RDF_Files"));
        // Lists only files ending in txt, rdf, owl, xml or ttl; the test is on the extension, not
        // the contents.
        FileNameExtensionFilter fe = new FileNameExtensionFilter("Files : txt,rdf,owl,xml,ttl", "txt", "rdf", "owl", "xml", "ttl");
        fc.setFileFilter(fe);
        // Cancelling the dialog leaves the file loaded before as it is.
        if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File f = fc.getSelectedFile();
        // Fname keeps only the last segment, e.g. people.rdf, while path keeps the full location;
        // Identify and Create need both.
        Fname = fc.getSelectedFile().getName();
        path = f.getAbsolutePath();
        // The text shown is for viewing only; conversion rereads the file through path.
        RDF.setText(readFromFile(f.toString()));
        // The XML and graph of the file before are not to be saved under this file's name.
        SaveXML.setVisible(false);
        SaveGraph.setVisible(false);
        Identify.setVisible(true);

        
    }
   
    /**
     * Returns the panels and step labels to their start state; path, Fname, xmlText, bi and the
     * name list are kept, so a file converted before the reset still counts as treated in
     * Identify.
     */
    private void ResetMenuMouseClicked(java.awt.event.MouseEvent evt) {
        //Reset panels
        Identify.setVisible(false);
        Create.setVisible(false);
        SaveXML.setVisible(false);
        SaveGraph.setVisible(false);
        FullScreen.setVisible(false);

        // setText(null) empties each text area.
        RDF.setText(null);
        XML.setText(null);
        //import image 
        Graph.setIcon(new ImageIcon(getClass().getResource("/Images/Graphe.png")));
    }

    /**
     * Ends the JVM at once with status 0; nothing is saved on the way out.
     */
    private void ExitMenuMouseClicked(java.awt.event.MouseEvent evt) {
        System.exit(0);
    }

    /**
     * Same exit as the menu entry, from the title strip icon.
     */
    private void ExitBarMouseClicked(java.awt.event.MouseEvent evt) {
        System.exit(0);
    }

    private void ReduceBarMouseClicked(java.awt.event.MouseEvent evt) {
        // ICONIFIED minimises the frame; this label stands in for the missing title bar button.
        setState(JFrame.ICONIFIED);
    }

    /**
     * Same exit again, from the icon in the lower right corner.
     */
    private void CloseMouseClicked(java.awt.event.MouseEvent evt) {
        System.exit(0);
    }

    /**
     * Converts the chosen file, shows the XML and writes it to the Results folder, then records
     * Fname; a name already recorded skips conversion and reloads the saved XML and graph instead.
     */
    private void IdentifyMouseClicked(java.awt.event.MouseEvent evt) {
        //convert the semantic file to xml
        SaveXML.setVisible(true);
        Create.setVisible(true);
      
      // Linear search of the names converted this session; the null-safe test matches a null Fname
      // only to a null entry, so equals is never called on null. With name holding people.rdf and
      // Fname people.rdf, the branch is taken.
      for(int i=0;i<name.size();i++)
          if(Fname == null ? name.get(i) == null : Fname.equals(name.get(i)))
          {
              // The saved results are shown in place of a new conversion.
              JOptionPane.showMessageDialog(framee, "Your selected file is already been treated!. We will show you the file results after leaving this note.");
              //show text 
              XML.setText(null);
              
              // The saved XML is read from the Results folder as Fname plus .xml, e.g.
              // people.rdf.xml; if it cannot be read the error is logged and the XML pane stays
              // empty.
              try (BufferedReader in = new BufferedReader(new FileReader("E:\\WorkSpaceNetBeans\\Sementics web\\Results\\"+Fname+".xml"))) {
                  for(String line = in.readLine(); line != null; line = in.readLine())
                      XML.append(line + "\n");
              } catch (IOException ex) {
                  Logger.getLogger(MainClass.class.getName()).log(Level.SEVERE, null, ex);
              }

                 //show image 
                  BufferedImage img=null;
                try {
                    img = ImageIO.read(new File("E:\\WorkSpaceNetBeans\\Sementics web\\Results\\"+Fname+".png"));
                      ImageIcon icon = new ImageIcon(img);
                     Graph.setIcon(icon);
                } catch (IOException e) {
                    // A missing graph file, e.g. when Create was never run for this name, falls
                    // back to the placeholder picture.
                    Graph.setIcon(new ImageIcon(getClass().getResource("/Images/Graphe.png")));
                }

                // The buttons hidden here are turned back on at the top of the next Identify click.
                Identify.setVisible(false);
                Create.setVisible(false);
                SaveXML.setVisible(false);
                SaveGraph.setVisible(false);
                // Returns so the file is neither converted again nor added to the list a second
                // time.
                return;
          }
      
        try {
            // ConvertToXML.convertToXML reads from path, so it depends on the last file chosen in
            // AddMenu or AddFile; if that conversion throws, the file is not taken as treated and
            // nothing is written or offered for saving.
            xmlText = ConvertToXML.convertToXML(path);
            XML.setText(xmlText);
        } catch (JDOMException | IOException | JenaException ex) {
            Logger.getLogger(MainClass.class.getName()).log(Level.SEVERE, null, ex);
            // Undoes the showing at the top of this handler, since nothing was converted.
            SaveXML.setVisible(false);
            Create.setVisible(false);
            JOptionPane.showMessageDialog(framee, "Your selected file could not be converted: " + ex.getMessage());
            return;
        }
      // The name is added once, when the file is first converted.
      name.add(Fname);

        // This write comes after name.add, so a failed write still leaves the file marked as
        // treated. FileWriter replaces any earlier file of that name.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter("E:\\WorkSpaceNetBeans\\Sementics web\\Results\\" + Fname + ".xml"))) {
            writer.write(xmlText);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(framee, "Your results could not be saved: " + e.getMessage());
        }
        // Hidden so the same file is not converted twice in a row; Create and SaveXML remain as
        // the next steps.
        Identify.setVisible(false);
       
    }
    /**
     * Builds a JUNG graph from the Jena model at path, renders it off screen at 3000 by 2000,
     * shows a scaled copy in the graph label and writes the full image to the Results folder.
     */
    private void CreateMouseClicked(java.awt.event.MouseEvent evt) {
        // create a model and load the file
        Model model = FileManager.get().loadModel(path);
        //create the graph creator
        edu.uci.ics.jung.graph.Graph<RDFNode, Statement> g = new GraphCreation(model);
        //create a layout by passing the graph creator
        Layout<RDFNode, Statement> layout = new FRLayout(g);
        // The same size is used for the layout, the image server and bi, so the vertices placed by
        // the layout fall inside the picture; the view is taken around the centre point (1500,
        // 1000).
        int width = 3000, height = 2000;
        //resize the layout
        layout.setSize(new Dimension(width, height));
        //create a visualization Image
        VisualizationImageServer<RDFNode, Statement> viz = new VisualizationImageServer<RDFNode, Statement>(layout, new Dimension(width, height));
        // The label transformers from RessourceIden give the text drawn on each edge and vertex.
        RenderContext context = viz.getRenderContext();
        // Edges labels
        context.setEdgeLabelTransformer(RessourceIden.EDGE);
        //Node Labels
        context.setVertexLabelTransformer(RessourceIden.NODE);
        viz.setPreferredSize(new Dimension(width, height));
        //get the image from visualization
        Image img = viz.getImage(new Point(width / 2, height / 2), new Dimension(width, height));
        //Create a buffered image
        bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        //get graphics from that image
        Graphics2D g2d = bi.createGraphics();
        g2d.setColor(Color.white);
        //draw that Image into graphics
        g2d.drawImage(img, 0, 0, width, height, Color.blue, null);
        // Releases the graphics context once bi holds the drawn image.
        g2d.dispose();
        // Scales to the label's current size for display only; bi stays 3000 by 2000 for saving.
        Image newimg = bi.getScaledInstance(Graph.getWidth(), Graph.getHeight(), java.awt.Image.SCALE_SMOOTH);
        ImageIcon finalImg = new ImageIcon(newimg);
        Graph.setIcon(finalImg);
        SaveGraph.setVisible(true);
        FullScreen.setVisible(true);
        try {
            // Written as Fname plus .png, e.g. people.rdf.png, the file Identify reloads for a
            // treated name and FullScreen reads.
            ImageIO.write(bi, "png", new File("E:\\WorkSpaceNetBeans\\Sementics web\\Results\\"+Fname+".png"));
        } catch (IOException e) {
            JOptionPane.showMessageDialog(framee, "Your results could not be saved: " + e.getMessage());
        }
        // Hidden once the graph is drawn; SaveGraph and FullScreen are the steps now shown.
        Create.setVisible(false);

    }
    /**
     * Only the folder shown when the dialog is approved is used: the file is always named Fname
     * plus .png, whatever name is typed, e.g. people.rdf.png in that folder. Cancelling writes
     * nothing.
     */
    private void SaveGraphMouseClicked(java.awt.event.MouseEvent evt) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setCurrentDirectory(new File("E:\\WorkSpaceNetBeans\\Sementics web\\Results"));
        int option = chooser.showSaveDialog(null);
        if (option == JFileChooser.APPROVE_OPTION) {

            try {
                ImageIO.write(bi, "png", new File(chooser.getCurrentDirectory(), Fname+".png"));
            } catch (IOException e) {
                JOptionPane.showMessageDialog(framee, "Your results could not be saved: " + e.getMessage());
            }

        }
    }

    /**
     * Writes xmlText as Fname plus .xml into the folder the dialog shows when approved; the typed
     * file name is not used, and an existing file of that name is replaced.
     */
    private void SaveXMLMouseClicked(java.awt.event.MouseEvent evt) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setCurrentDirectory(new File("E:\\WorkSpaceNetBeans\\Sementics web\\Results"));
        int option = chooser.showSaveDialog(null);
        if (option == JFileChooser.APPROVE_OPTION) {
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(new File(chooser.getCurrentDirectory(), Fname+".xml")))) {
                writer.write(xmlText);
            } catch (IOException e) {
                JOptionPane.showMessageDialog(framee, "Your results could not be saved: " + e.getMessage());
            }
        }
    }

    /**
     * Same steps as AddMenuMouseClicked, for the icon beside the semantic pane.
     */
    private void AddFileMouseClicked(java.awt.event.MouseEvent evt) {
        fc.setCurrentDirectory(new File("E:\\WorkSpaceNetBeans\\Sementics web\\RDF_Files"));
        FileNameExtensionFilter fe = new FileNameExtensionFilter("Files : txt,rdf,owl,xml,ttl", "txt", "rdf", "owl", "xml", "ttl");
        fc.setFileFilter(fe);
        if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File f = fc.getSelectedFile();
        Fname = fc.getSelectedFile().getName();
        path = f.getAbsolutePath();
        RDF.setText(readFromFile(f.toString()));
        SaveXML.setVisible(false);
        SaveGraph.setVisible(false);
        Identify.setVisible(true);
    }

    /**
     * Opens a separate maximised window showing the saved graph at full size, scrollable in both
     * directions.
     */
    private void FullScreenMouseClicked(java.awt.event.MouseEvent evt) {
        BufferedImage img=null;
        JLabel label = new JLabel();
        JFrame fframe = new JFrame();
        //set the frame height and width
        fframe.setPreferredSize(new Dimension(Graph.getWidth(), Graph.getHeight()));
        fframe.setTitle("Mapping semantic web data into a semantic graph");
        Image image = new ImageIcon(getClass().getResource("/Images/Logo.png")).getImage();
        fframe.setIconImage(image);

        //Read image from the path 
         try {
            // The image is read from the Results folder rather than taken from bi, so it shows the
            // graph only after Create has written it for the current Fname, and tells when there is none.
            img = ImageIO.read(new File("E:\\WorkSpaceNetBeans\\Sementics web\\Results\\"+Fname+".png"));
        } catch (IOException e) {
            // Shown when no graph file exists yet for Fname; no window is opened.
            JOptionPane.showMessageDialog(framee, "The graph of your selected file could not be read: " + e.getMessage());
            return;
        }

        ImageIcon icon = new ImageIcon(img);
        label.setIcon(icon);
        

        // Both scrollbars are always shown, as the 3000 by 2000 image can be larger than the
        // screen.
        JScrollPane scroll = new JScrollPane(label, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scroll.setPreferredSize(new Dimension(Graph.getWidth(), Graph.getHeight()));
        //adding the scroll pane to the frame's contentPane
        fframe.getContentPane().add(scroll, java.awt.BorderLayout.CENTER);
        fframe.setBounds(0, 0, 0, 0);
        fframe.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // A new JFrame defaults to HIDE_ON_CLOSE, so closing it leaves the main window running;
        // each click opens another such frame.
        fframe.setVisible(true);

    }
    //declaration of variable
    
     private JButton jButton1;
   /**
    * Static, so it is reachable as MainClass.RDF without an instance; initComponents assigns it
    * again for each new window.
    */
   public static javax.swing.JTextArea RDF;
    
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
   public javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JToolBar jToolBar2;
    private javax.swing.JLabel Titre1;
    private javax.swing.JLabel Titre2;
    private javax.swing.JLabel Titre3;
    public javax.swing.JLabel FullScreen;
    public javax.swing.JLabel SaveGraph;
    public javax.swing.JLabel SaveXML;
    /**
     * Static like RDF; each new window assigns it again in initComponents.
     */
    public static javax.swing.JTextArea XML;
    public javax.swing.JLabel Graph;
    public javax.swing.JLabel AddMenu;
    public javax.swing.JLabel AddFile;
    public javax.swing.JLabel ExitBar;
    public javax.swing.JLabel ExitMenu;
    public javax.swing.JLabel ResetMenu;
    public javax.swing.JLabel ReduceBar;
    private javax.swing.JLabel Background;
    public javax.swing.JLabel Close;
    public javax.swing.JLabel Create;
    public javax.swing.JLabel Identify;
    public javax.swing.JLabel Logo;

    
    /**
     * Starts the GUI on the event dispatch thread after a 6 second pause; the sleep runs inside
     * invokeLater, so the event thread handles nothing else during it.
     */
    public static void main(String args[]) {

        //wait before showing the main window
        EventQueue.invokeLater(() -> {
            try {
                // An interrupt ends the wait early and the window is shown anyway.
                Thread.sleep(6000);
            } catch (InterruptedException ex) {
            }
            new MainClass().setVisible(true);
        });
    }

   
}
