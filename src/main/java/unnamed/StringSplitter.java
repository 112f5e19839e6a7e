package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Splits character sequences into string pieces at a separator.
 */
public final class StringSplitter
{
  
  public final SplitStrategy strategy;
  public final Trimmer trimmer;
  
  /**
   * Returns a splitter that splits on ':'; the given character is not used.
   *
   * @param separator not used
   * @return a splitter, with default settings, that recognizes ':'
   */
  public static StringSplitter on(char separator) {
    // The argument is ignored; every splitter returned splits on ':'.
    return new StringSplitter(new SplitStrategy(new CharMatcher.Is(':')), null);
  }
  
  
  /**
   * The byte array is ignored; the trimmer is always IdentityTrimmer.INSTANCE.
   */
  public StringSplitter(SplitStrategy strategy, byte[] ignored) {
    this.trimmer = IdentityTrimmer.INSTANCE;
    this.strategy = strategy;
  }
  
  public static Trimmer getTrimmer(StringSplitter splitter)
  {
    return splitter.trimmer;
  }
  
  /**
   * Splits {@code sequence} into string components and returns them as
   * an unmodifiable list.
   *
   * @param sequence the sequence of characters to split
   * @return an unmodifiable list of the segments split from the parameter
   */
  public final List<String> split(final CharSequence sequence) {
    // A null sequence throws NullPointerException before any splitting.
    Objects.requireNonNull(sequence);
    return Collections.unmodifiableList(makeList(sequence));
  }

  
  /**
   * Builds the whole list eagerly, so the sequence is fully split before split returns.
   */
  private List<String> makeList(CharSequence sequence)
  {
      Iterator<String> it = new SplittingIterator(strategy, this, sequence);
      List<String> ls = new ArrayList<>();
      while (it.hasNext()) {
          ls.add(it.next());
      }
      return ls;
  }
  
  
}
