/*
 * copyOf builds a new instance and copies only the source, medium, name, term and content fields
 * from the given campaign.
 */
package unnamed;

public class StateCopy extends Campaign {

    public static StateCopy copyOf(Campaign campaign) {
        StateCopy stateCopy = new StateCopy();
        stateCopy.source = campaign.source;
        stateCopy.medium = campaign.medium;
        stateCopy.name = campaign.name;
        stateCopy.term = campaign.term;
        stateCopy.content = campaign.content;
        return stateCopy;
    }

}
