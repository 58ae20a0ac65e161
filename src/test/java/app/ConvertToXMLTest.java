/*
 * Checks that convertToXML reads a Turtle sample and an RDF/XML sample into the same
 * pretty-printed RDF/XML, and that a file whose content is not RDF makes it throw.
 */
package app;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class ConvertToXMLTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void turtleAndRdfXmlGiveEachStatementAsXml() throws Exception {
        // Both samples sit beside MainClassTest's sample file, so the same fragments must appear
        // for each one.
        for (String sample : new String[] {"people.ttl", "people.rdf"}) {
            String xml = ConvertToXML.convertToXML(new File(MainClassTest.SAMPLE.getParentFile(), sample).getPath());
            assertTrue(sample, xml.contains("<foaf:Person rdf:about=\"http://example.org/people#alice\">"));
            assertTrue(sample, xml.contains("<foaf:Person rdf:about=\"http://example.org/people#bob\">"));
            assertTrue(sample, xml.contains("<foaf:knows>"));
            assertTrue(sample, xml.contains("<foaf:name>Alice</foaf:name>"));
            // carol is the blank node: a person without rdf:about, known by bob
            assertTrue(sample, xml.contains("<foaf:Person>"));
            assertTrue(sample, xml.contains("<foaf:name>Carol</foaf:name>"));
        }
    }

    /**
     * Any exception passes the test; the file keeps a .ttl name, so the content, not the
     * extension, is what fails.
     */
    @Test(expected = Exception.class)
    public void fileThatIsNotRdfEndsInAnException() throws Exception {
        File notes = folder.newFile("notes.ttl");
        Files.write(notes.toPath(), "these are not statements".getBytes());
        ConvertToXML.convertToXML(notes.getPath());
    }
}
