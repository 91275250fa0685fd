package app.util.sequence;

/**
 * Declares nothing.
 */
public abstract class SequencesBase {
}
