package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.util.FileManager;
import org.jdom2.Document;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

/**
 * Converts any RDF syntax Jena reads into one RDF/XML text, so Turtle and RDF/XML inputs with the
 * same statements give the same elements.
 */
public class ConvertToXML {

    //convert the semantic file to an indented xml text
    public static String convertToXML(String path) throws JDOMException, IOException {
        // create a model and load the file, its syntax taken from the extension
        Model model = FileManager.get().loadModel(path);
        //write the statements as RDF/XML
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // RDF/XML is the only form SAXBuilder can parse next; a file that is not RDF fails while
        // loading, and nothing is returned.
        model.write(out, "RDF/XML");
        //read them back as an xml document
        Document doc = new SAXBuilder().build(new ByteArrayInputStream(out.toByteArray()));
        return new XMLOutputter(Format.getPrettyFormat()).outputString(doc);
    }
}
