/*
 * Turns an RDF model into a directed multigraph that has one edge per statement, running from its
 * subject to its object.
 */
package app;

import edu.uci.ics.jung.graph.DirectedSparseMultigraph;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.rdf.model.Statement;
import org.apache.jena.rdf.model.StmtIterator;

public class GraphCreation extends DirectedSparseMultigraph<RDFNode, Statement> {

    //each statement is an edge from its subject to its object
    public GraphCreation(Model model) {
        StmtIterator it = model.listStatements();
        while (it.hasNext()) {
            Statement st = it.next();
            // Vertices are added the first time they are used, so a node shared by several
            // statements becomes a single vertex.
            addEdge(st, st.getSubject(), st.getObject());
        }
    }
}
