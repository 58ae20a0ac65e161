package app;

import org.apache.commons.collections15.Transformer;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.rdf.model.Statement;

public class RessourceIden {

    //Edges labels: the predicate's local name
    public static final Transformer<Statement, String> EDGE = st -> st.getPredicate().getLocalName();

    //Node Labels: local name, literal value or blank node label
    public static final Transformer<RDFNode, String> NODE = node -> {
        // Only the lexical form is kept; datatype and language tag are dropped.
        if (node.isLiteral()) {
            return node.asLiteral().getLexicalForm();
        }
        // Blank nodes have no local name, so their id label is shown.
        if (node.isAnon()) {
            return node.asResource().getId().getLabelString();
        }
        // The namespace is dropped, so equal local names from different namespaces look the same.
        return node.asResource().getLocalName();
    };
}
