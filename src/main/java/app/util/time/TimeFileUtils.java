/*
 * Static one-line wrappers over java.time and java.nio.file: exception factories, date and
 * day-name helpers, a localized short date pattern, a UTC zone and a depth-limited file-tree walk.
 */
package app.util.time;

import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Set;

public abstract class TimeFileUtils {
  public static final void doNothing() {
  }

  /**
   * Only creates the exception with a fixed message. Nothing here attaches suppressed exceptions.
   */
  public static final FileSystemException deleteFailedException() {
    return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
  }

  public static final FileSystemLoopException fileSystemLoopException(String msg) {
    return new FileSystemLoopException(msg);
  }

  /**
   * Throws DateTimeException when month is outside 1 to 12 or year is out of range.
   */
  public static final LocalDate firstOfMonthDate(int year, int month) {
    return LocalDate.of(year, month, 1);
  }

  public static final String fullDayName(DayOfWeek $this$fullDayName, Locale locale) {
    return $this$fullDayName.getDisplayName(TextStyle.FULL, locale);
  }

  public static final String narrowDayName(DayOfWeek $this$narrowDayName, Locale locale) {
    return $this$narrowDayName.getDisplayName(TextStyle.NARROW, locale);
  }

  public static final String shortDateTimePattern(Chronology chronology, Locale locale) {
    // A null time style yields a date-only SHORT pattern.
    return DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, (FormatStyle) null, chronology, locale);
  }

  public static final ZoneId utcZone() {
    // Returns a region ID named UTC, which does not equal ZoneOffset.UTC even though its offset is
    // zero.
    return ZoneId.of("UTC");
  }

  public static final void walkFileTree(Path path, Set<FileVisitOption> options, int maxDepth, FileVisitor<? super Path> visitor) throws IOException {
    // maxDepth 0 visits only path itself, and a negative value throws IllegalArgumentException.
    // With FOLLOW_LINKS, a cycle reaches visitFileFailed as a FileSystemLoopException.
    Files.walkFileTree(path, options, maxDepth, visitor);
  }
}
