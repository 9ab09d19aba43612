package TalroTia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.standin.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Runs MyPlugin on the stand-in server, as the start does, in the server folder target/test-server.
class MyPluginTest {
	/**
	 * The server prints into this buffer, and said reads all of it back. JUnit makes a new
	 * instance for each test, so each test starts with an empty buffer.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;

	@BeforeEach
	void startWithAnEmptyServerFolder() throws Exception {
		// Books left by an earlier test would change the listing and stop the example book from
		// being written. File.delete removes only files and empty directories, which is all these
		// tests leave behind.
		for (File file : new File(".").listFiles()) file.delete();
		// Constructing the server also loads and enables the plug-in, so dispatch works at once.
		server = new StandInServer(new PrintStream(output, true));
	}

	private List<String> said() {
		// \R matches any line break, so each printed line becomes one entry. With nothing printed,
		// the list holds one empty string.
		return Arrays.asList(output.toString().split("\\R"));
	}

	private void write(String fileName, String text) throws IOException {
		Files.write(Paths.get(fileName), text.getBytes());
	}

	private BookMeta mainHand() {
		// The cast holds only while a written book is in the main hand. getItemMeta gives a copy,
		// so this sees only what the plug-in stored through setItemMeta.
		return (BookMeta) server.player.getInventory().getItemInMainHand().getItemMeta();
	}

	/**
	 * Writes the text as the book "Rules" and asks for it in lower case, which also shows that
	 * names match in any case.
	 */
	private List<String> pagesOf(String text) throws IOException {
		write("book(Rules).txt", text);
		server.dispatch("/book rules");
		return mainHand().getPages();
	}

	private static String spaces(int count) {
		// new char[count] holds count '\0' characters, and each becomes a space.
		return new String(new char[count]).replace('\0', ' ');
	}

	@Test
	void enables() throws Exception {
		List<String> logged = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The handler is attached only around this second server, so the record logged by the
		// server from @BeforeEach is not counted and exactly one is expected.
		Logger.getLogger("Minecraft").addHandler(handler);
		try {
			new StandInServer(new PrintStream(output));
		} finally {
			Logger.getLogger("Minecraft").removeHandler(handler);
		}
		assertEquals(1, logged.size());
		assertTrue(logged.get(0).startsWith("[MyPlugin] Allows the admin to write custom books"));
	}

	@Test
	void listingWithNoBooksWritesTheExampleBook() {
		server.dispatch("/book");
		assertEquals("[to player] <BOOK> No books are available.  I created an example book 'Example' for you to use to start making your own books.  Look in your server folder for it.  You can edit it with Notepad or vi. ", said().get(0));
		// The example book written by the listing can be given at once, like any other book.
		server.dispatch("/book example");
		assertEquals("Example Book Title", mainHand().getTitle());
	}

	@Test
	void listsOnlyWellNamedBooksSortedIgnoringCase() throws Exception {
		// An empty name, a name with a space and a file outside the book(...) pattern must all be
		// left out, and so must the directory made below. Only a, B and c remain, sorted as if all
		// were lower case.
		for (String name : new String[] {"book(c).txt", "book(B).txt", "book(a).txt", "book().txt", "book(x y).txt", "notes.txt"}) {
			write(name, "^T Title");
		}
		new File("book(folder).txt").mkdir();
		server.dispatch("/book");
		assertEquals(Arrays.asList("[to player] <BOOK> The following books are available: ",
				"[to player]    a", "[to player]    B", "[to player]    c"), said());
		// Since books exist, no example book is written.
		assertFalse(new File("book(Example).txt").exists());
	}

	@Test
	void givesTheNamedBookInAnyCaseToTheMainHand() throws Exception {
		// The newline inside the chapter text becomes a space, which gives "Hello world " on page
		// 1.
		write("book(Tale).txt", "^T My Tale\n^A Ann Smith\n\n^C Hello\nworld\n");
		server.dispatch("/book tALE");
		BookMeta book = mainHand();
		assertEquals("My Tale", book.getTitle());
		assertEquals("Ann Smith", book.getAuthor());
		assertEquals(2, book.getPages().size());
		assertEquals("Hello world ", book.getPages().get(1));
		assertTrue(said().contains("[to player] <BOOK> You now have a copy of 'My Tale'.  Happy reading! "));
	}

	@Test
	void withTheHandsFullGivesToTheFirstEmptySlotUntilNoneIsLeft() throws Exception {
		write("book(Tale).txt", "^T My Tale");
		PlayerInventory inventory = server.player.getInventory();
		ItemStack filler = new ItemStack(Material.WRITTEN_BOOK);
		// With the main hand full, the book goes to the off hand. With both hands full, it goes to
		// slot 2, since slots 0 and 1 hold the filler.
		inventory.setItemInMainHand(filler);
		server.dispatch("/book tale");
		assertEquals("My Tale", ((BookMeta) inventory.getItemInOffHand().getItemMeta()).getTitle());

		inventory.setItem(1, filler);
		server.dispatch("/book tale");
		assertEquals("My Tale", ((BookMeta) inventory.getItem(2).getItemMeta()).getTitle());
		assertTrue(said().contains("[to player] <BOOK> You now have a copy of 'My Tale' in your inventory.  Happy reading! "));

		// All 36 slots are filled and the off hand already holds a book, so nowhere is left. The
		// buffer is reset so that only the refusal is compared.
		for (int slot = 0; slot < inventory.getSize(); slot++) inventory.setItem(slot, filler);
		output.reset();
		server.dispatch("/book tale");
		assertEquals(Arrays.asList("[to player] <BOOK> You have no empty inventory slots. "), said());
	}

	@Test
	void answersThatAnUnknownBookDoesNotExist() {
		server.dispatch("/book nosuch");
		assertEquals(Arrays.asList("[to player] <BOOK> Oops!  Book, 'nosuch' does not exist. "), said());
	}

	@Test
	void refusesTheConsole() {
		// Without a leading "/", the console sends the command, and the example book must not be
		// written for it.
		server.dispatch("book");
		assertEquals("[to console] [MyPlugin] This command can only be issued by a player in the game. ", said().get(0));
		assertFalse(new File("book(Example).txt").exists());
	}

	@Test
	void titlePageCentresTitleByAuthorAndDateAndSplitsAnAuthorWiderThanThePage() throws Exception {
		write("book(Rules).txt", "^T Hi ^A Bartholomew Fitzgerald Winterbottom");
		long date = 1700000000000L;
		// A fixed modification time makes the date printed under the title known. Both sides
		// format it in the default time zone.
		new File("book(Rules).txt").setLastModified(date);
		server.dispatch("/book rules");
		String titlePage = mainHand().getPages().get(0);
		// Half of what the page's 114 pixels leave, in spaces of 4 rounded up: "Hi" is 8 pixels wide,
		// so 53 pixels make 14 spaces; "by" 12, so 51 make 13. The author is 192 pixels wide, so each
		// word is centred on a line of its own: 63, 53 and 68 pixels make 7, 8 and 6 spaces.
		String head = " \n\n" + spaces(14) + "Hi\n\n" + spaces(13) + "by\n"
				+ spaces(7) + "Bartholomew\n" + spaces(8) + "Fitzgerald\n" + spaces(6) + "Winterbottom\n\n";
		assertTrue(titlePage.startsWith(head), titlePage);
		assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date(date)), titlePage.substring(head.length()).trim());
	}

	@Test
	void chapterStartsAPageLeavingNoBlankOneAndParagraphAndLineMarksEndTheLine() throws Exception {
		// ^P leaves a blank line and ^B a single line break. The second ^C comes right after the
		// first, so no empty page is made between them.
		List<String> pages = pagesOf("^T T ^C a ^P b ^B c ^C ^C d");
		assertEquals(Arrays.asList("a \n\nb \nc ", "d "), pages.subList(1, pages.size()));
	}

	@Test
	void wrapsLinesByPixelWidthAndSplitsAWordWiderThanAPageWithAHyphen() throws Exception {
		// Ten i's are 20 pixels and a space 4, so four fit in a line; 25 m's are 150.
		String narrow = "iiiiiiiiii";
		String wide = "mmmmmmmmmmmmmmmmmmmmmmmmm";
		// Four narrow words with three spaces are 92 pixels. Adding a space and "mmmmm" (30
		// pixels) would reach 126, over 114, so "mmmmm" starts line two. The 150-pixel word fits
		// no line, so 18 m's (108 pixels) and a hyphen fill one line and the other 7 m's follow.
		List<String> pages = pagesOf("^C " + narrow + " " + narrow + " " + narrow + " " + narrow + " mmmmm " + wide);
		assertEquals(narrow + " " + narrow + " " + narrow + " " + narrow + "\nmmmmm\n"
				+ wide.substring(0, 18) + "-\n" + wide.substring(18) + " ", pages.get(1));
	}

	@Test
	void pageHoldsAtMost13LinesAnd240Characters() throws Exception {
		StringBuilder text = new StringBuilder("^C 1");
		String thirteenLines = "1 \n";
		for (int line = 2; line <= 14; line++) {
			text.append(" ^B ").append(line);
			if (line <= 13) thirteenLines = thirteenLines + line + " \n";
		}
		// ^C puts the 150 words of "i" on a fresh page, page 3.
		text.append(" ^C");
		for (int word = 0; word < 150; word++) text.append(" i");
		List<String> pages = pagesOf(text.toString());
		assertEquals(thirteenLines, pages.get(1));
		assertEquals("14 ", pages.get(2));
		// "i " is 6 pixels, so a line holds 19 and is 38 characters: after six lines and four more
		// words the page has 236 characters, and the next word starts a new page.
		assertEquals(236, pages.get(3).length());
	}

	@Test
	void decodesHexadecimalCharacterCodes() throws Exception {
		// %E9 gives é and %41 gives A. A "%" with no hex digits after it, as in "5%", stays as
		// written.
		assertEquals("caf\u00e9 Ab 5% ", pagesOf("^C caf%E9 %41b 5%").get(1));
	}
}
