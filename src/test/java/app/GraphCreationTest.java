/*
 * Checks that GraphCreation maps a model's statements to graph edges, and that RessourceIden's
 * transformers label resources, literals, blank nodes and predicates.
 */
package app;

import org.apache.jena.rdf.model.AnonId;
import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.Statement;
import org.junit.Test;

import static org.junit.Assert.*;

public class GraphCreationTest {

    static final String EX = "http://example.org/people#";

    @Test
    public void statementsBecomeDirectedEdgesBetweenSubjectAndObject() {
        Model model = ModelFactory.createDefaultModel();
        Resource alice = model.createResource(EX + "alice");
        Resource bob = model.createResource(EX + "bob");
        Literal name = model.createLiteral("Alice");
        Statement knows = model.createStatement(alice, model.createProperty(EX, "knows"), bob);
        model.add(knows);
        model.add(alice, model.createProperty(EX, "worksWith"), bob);
        model.add(alice, model.createProperty(EX, "name"), name);
        model.add(bob, model.createProperty(EX, "knows"), alice);

        GraphCreation g = new GraphCreation(model);

        // The vertices are alice, bob and the literal; each distinct node counts once, however
        // many statements use it.
        assertEquals(3, g.getVertexCount());
        assertTrue(g.containsVertex(name));
        // Four statements give four edges, one per statement, even though alice and bob are linked
        // three times.
        assertEquals(4, g.getEdgeCount());
        assertEquals(alice, g.getSource(knows));
        assertEquals(bob, g.getDest(knows));
        // knows and worksWith both run from alice to bob and stay separate parallel edges, while
        // the reverse direction holds only bob's knows.
        assertEquals(2, g.findEdgeSet(alice, bob).size());
        assertEquals(1, g.findEdgeSet(bob, alice).size());
    }

    @Test
    public void labelsOfNodesAndEdges() {
        Model model = ModelFactory.createDefaultModel();
        Resource alice = model.createResource(EX + "alice");
        // A blank node made with a chosen id, so its label can be checked against that id's text.
        Resource carol = model.createResource(AnonId.create("carol"));
        Property knows = model.createProperty(EX, "knows");

        assertEquals("alice", RessourceIden.NODE.transform(alice));
        assertEquals("Alice", RessourceIden.NODE.transform(model.createLiteral("Alice")));
        assertEquals("carol", RessourceIden.NODE.transform(carol));
        assertEquals("knows", RessourceIden.EDGE.transform(model.createStatement(alice, knows, carol)));
    }
}
