package TalroTia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Date;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class MyPlugin extends JavaPlugin implements Listener, CommandExecutor {
	private static Logger logger = null;
	private static PluginDescriptionFile pdfFile = null;
	final static char NEWLINE = '\n';
	final static int pageWidth = 114;  // Page width in pixels
	final static int PageLines = 13;   // No more than 13 lines per page
	final static int pageChars = 240;  // No more than 240 characters per page

	@Override
	public void onEnable() {
		// Grab the jar file's name and display it to the console.
		pdfFile = this.getDescription();
		this.getServer().getPluginManager().registerEvents(this, this);
		logger = Logger.getLogger("Minecraft");
		logger.info(
				MessageFormat.format("[{0}] Allows the admin to write custom books and place them on the server as text files that players can list and copy to their inventory.  ",pdfFile.getName()));
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Read the book filename
		String fileName = null;

		// Book file text
		String bookText = null;

		// Book title and author.
		String title  = null;
		String author = null;
		long fileDate = 0;

		// Book pages
		String[] bookPages = null;

		// Book listing
		File dir = null;
		File[] files = null;
		File file = null;
		int ix = 0;
		int books = 0;
		File swapFile;

		// Commands:
		if (label.equalsIgnoreCase("book")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(MessageFormat.format("[{0}] This command can only be issued by a player in the game. ",pdfFile.getName()));
				return false;
			}
			Player player = (Player) sender;
			
			// If no parameter is coded, then list all the book files found.
			if (args.length <= 0) {
				dir = new File(".");
				files = dir.listFiles();
				
				// Sort the file list, starting over after every swap.
				ix = 0;
				while (ix < files.length - 1) {
					if (files[ix].getName().compareToIgnoreCase(files[ix+1].getName()) > 0) {
						swapFile = files[ix];
						files[ix] = files[ix+1];
						files[ix+1] = swapFile;
						ix = 0;
					} else {
						ix++;
					}
				}
				
				// Look for book files in the server's home folder.
				books = 0;
				for (ix = 0; ix < files.length; ix++) {
					file = files[ix];
					if (file.isFile()) {
						fileName = file.getName();
						if (fileName.startsWith("book(") && fileName.endsWith(").txt")) {
							// Lists only names with a non-empty part between the parentheses and
							// no spaces, the same form getFileName looks up.
							if (fileName.indexOf('(') + 1 < fileName.indexOf(')') && !fileName.contains(" ")) {
								if (books == 0) player.sendMessage("<BOOK> The following books are available: ");
								books++;
								title = fileName.substring(fileName.indexOf('(')+1, fileName.indexOf(')'));
								player.sendMessage("   " + title);
							}
						}
					}
				}
				// With no books found, the example file is written so the admin has a template.
				if (books == 0) {
					writeExampleBook();
					player.sendMessage("<BOOK> No books are available.  I created an example book 'Example' for you to use to start making your own books.  Look in your server folder for it.  You can edit it with Notepad or vi. ");
				}
				return true;
			} else {
				// Find the file
				fileName = getFileName(args[0].toLowerCase().trim());
				if (fileName == null) {
					player.sendMessage("<BOOK> Oops!  Book, '" + args[0] + "' does not exist. ");
				} else {
					bookText = readBook(fileName, player);
					// readBook has told the player of a file it couldn't read.
					if (bookText == null) return true;
					
					// Get the file date of the book
					fileDate = getFileDate(fileName);
					
					// Extract the book title and author.
					title = getTitle(bookText);
					author = getAuthor(bookText);
					
					// Format the book so it'll fit on a page.
					bookPages = formatBook(bookText, fileDate);
					
					// Create an item that represents the book we are giving the player.
					ItemStack myBook = createBook(title, author, bookPages);
	
					// Give the item to the player.
					giveItemToPlayer(player, myBook, title);
				}
				return true;
			}
			
		}
		return false;
	}

	// Find the book file in the server folder, ignoring case.
	private String getFileName(String bookName) {
		String fileName = null;
		String searchName = null;
		File dir = null;
		File[] files = null;
		File file = null;
		int ix = 0;

		fileName = null;
		dir = new File(".");
		// listFiles returns null if the folder can't be read, and the loop would then throw.
		files = dir.listFiles();
		ix = 0;
		searchName = "";
		// iterate through the files
		for (ix = 0; ix < files.length; ix++) {
			file = files[ix];
			if (file.isFile()) {
				searchName = file.getName();
				if (searchName.equalsIgnoreCase("BOOK(" + bookName + ").TXT")) {
					fileName = searchName;
				}
			}
		}
		return fileName;
	}

	// Read the book file into a single line of text.
	private String readBook(String fileName, Player plr) {
		File bookFile = null;
		BufferedReader reader = null;
		String recordBuffer = null;
		String fullText = null;

		bookFile = new File(fileName);
		if(bookFile.exists()) {
			try	{
				fullText = "";
				reader = new BufferedReader(new FileReader(fileName));
				recordBuffer = reader.readLine();
				while (recordBuffer != null) {
					// Blank lines are dropped and each kept line is trimmed and joined with one
					// space, so line breaks in the file never reach the book.
					if (recordBuffer.length() > 0) {
						fullText = fullText.trim() + " " + recordBuffer.trim();
					}
					recordBuffer = reader.readLine();
				}
			} catch (IOException oops) {
				plr.sendMessage("<BOOK> Oops!  There's a problem with file, '" + fileName + "'. ");
				fullText = null;
			} finally {
				try {
					// reader stays null if the FileReader constructor throws.
					if (reader != null) reader.close();
				} catch (IOException oops) {
					plr.sendMessage("<BOOK> Oops!  There's a problem with file, '" + fileName + "'. ");
					fullText = null;
				}
			}
		} else {
			plr.sendMessage("<BOOK> Oops!  There's a problem with file, '" + fileName + "'. ");
			fullText = null;
		}
		return fullText;
	}

	private long getFileDate (String fileName) {
		File bookFile = null;
		long fileDate = 0;

		bookFile = new File(fileName);
		fileDate = 0;
		if(bookFile.exists()) fileDate = bookFile.lastModified();
		return fileDate;
	}
	
	private String getTitle(String fullText) {
		// Extract the components from the text.
		String[] wordArray = null;
		String word = null;
		int wordIx = 0;
		String code = null;
		char mode = ' ';

		// Book Title
		String title  = null;

		// Same title rules as formatBook; the blanking here only touches this local array.
		wordArray = fullText.split("\\s\\s*");
		
		// Extract book title.
		wordIx = 0;
		title = "";
		while (wordIx < wordArray.length) {
			word = wordArray[wordIx].trim();
			if (word.startsWith("^")) {   // Is this a control field?
				// The control field will start with "^" and the "T" character is the second.
				if (word.length() > 1) {
					code = word.substring(1,2);
					// Is this Title?
					if (code.equalsIgnoreCase("T")) {
						title = "";
						mode = 'T';
						wordArray[wordIx] = "";
					} else {
						mode = ' ';
					}
				}
			} else {
				if (mode == 'T') {
					if (title.length() == 0) {
						title = word;
					} else {
						title = title + " " + word;
					}
					wordArray[wordIx] = "";
				}
			}
			wordIx++;
		}
		// Return the requested text.
		return title;
	}

	private String getAuthor(String fullText) {
		// Extract the components from the text.
		String[] wordArray = null;
		String word = null;
		int wordIx = 0;
		String code = null;
		char mode = ' ';

		// Book Author
		String author = null;

		// Same author rules as formatBook; the blanking here only touches this local array.
		wordArray = fullText.split("\\s\\s*");
		
		// Extract book author.
		wordIx = 0;
		author = "";
		while (wordIx < wordArray.length) {
			word = wordArray[wordIx].trim();
			if (word.startsWith("^")) {   // Is this a control field?
				// The control field will start with "^" and the "A" character is the second.
				if (word.length() > 1) {
					code = word.substring(1,2);
					// Is this Author?
					if (code.equalsIgnoreCase("A")) {
						author = "";
						mode = 'A';
						wordArray[wordIx] = "";
					} else {
						mode = ' ';
					}
				}
			} else {
				if (mode == 'A') {
					if (author.length() == 0) {
						author = word;
					} else {
						author = author + " " + word;
					}
					wordArray[wordIx] = "";
				}
			}
			wordIx++;
		}
		// Return the requested text.
		return author;
	}
	
	// Format the book so it'll fit on a page.
	private String[] formatBook(String fullText, long bookDate) {
		
		// Extract the components from the text.
		String[] wordArray = null;
		String word = null;
		int wordIx = 0;
		String code = null;
		char mode = ' ';

		// Book Title and Author
		String title  = null;
		String author = null;

		// Book pages
		String[] pages = null;

		
		// Misc variables
		String[] titleWords = null;
		int titleIx = 0;
		String[] authorWords = null;
		int authorIx = 0;
		int fillerNeeded = 0;
		String by = "by";
		boolean newPage = false;
		int currentPage = 0;
		int lineCount = 0;
		int lineWidth = 0;
		int nextWidth = 0;
		SimpleDateFormat sdf = null;
		String prettyDate = null;
		Date myDate = null;
		
		// More misc for the word fragger
		int ix = 0;
		int controlIx = 0;
		
		// Splits on runs of whitespace; text before any control mark stays in the body.
		wordArray = fullText.split("\\s\\s*");
		
		// Extract book title and author, blanking out their words.
		wordIx = 0;
		title = "";
		author = "";
		// Words following ^T or ^A up to the next control mark form the title or author and are
		// blanked so they don't print in the body. A later ^T or ^A restarts the field.
		while (wordIx < wordArray.length) {
			word = wordArray[wordIx].trim();
			if (word.startsWith("^")) {   // Is this a control field?
				// The control field will start with "^" and the Mode character is the second.
				if (word.length() > 1) {
					code = word.substring(1,2);
					// Is this Title or Author?
					if (code.equalsIgnoreCase("T")) {
						title = "";
						mode = 'T';
						wordArray[wordIx] = "";
					} else if (code.equalsIgnoreCase("A")) {
						author = "";
						mode = 'A';
						wordArray[wordIx] = "";
					} else {
						mode = ' ';
					}
				}
			} else {
				if (mode == 'T') {
					if (title.length() == 0) {
						title = word;
					} else {
						title = title + " " + word;
					}
					wordArray[wordIx] = "";
				} else if (mode == 'A') {
					if (author.length() == 0) {
						author = word;
					} else {
						author = author + " " + word;
					}
					wordArray[wordIx] = "";
				}
			}
			wordIx++;
		}
		
		// Format the rest of the text and count the lines.
		wordIx = 0;

		// Seed the book's text
		pages = new String[1];
		// The title page starts with a space and two blank lines to push the title down.
		pages[0] = " \n\n";
		
		// Write the book's title, protecting against the title being too long.
		if (textWidth (title) > pageWidth) {
			titleWords = title.split(" ");
			for (titleIx = 0; titleIx < titleWords.length; titleIx ++) {
				fillerNeeded = pageWidth - textWidth(titleWords[titleIx]);
				pages[0] = pages[0] + spaces(fillerNeeded/2) + (titleWords[titleIx]) + NEWLINE;
			}
		} else {
			fillerNeeded = pageWidth - textWidth(title);
			pages[0] = pages[0] + spaces(fillerNeeded/2) + (title) + NEWLINE;
		}
		// Write the author's name, protecting against it being too long.
		if (author.length() > 0) {
			pages[0] = pages[0] + NEWLINE;
			fillerNeeded = pageWidth - textWidth(by);
			pages[0] = pages[0] + spaces(fillerNeeded/2) + (by) + NEWLINE;
			if (textWidth (author) > pageWidth) {
				authorWords = author.split(" ");
				for (authorIx = 0; authorIx < authorWords.length; authorIx ++) {
					fillerNeeded = pageWidth - textWidth(authorWords[authorIx]);
					pages[0] = pages[0] + spaces(fillerNeeded/2) + (authorWords[authorIx]) + NEWLINE;
				}
			} else {
				fillerNeeded = pageWidth - textWidth(author);
				pages[0] = pages[0] + spaces(fillerNeeded/2) + (author) + NEWLINE;
			}
		}
		// Put the book date on the page.
		if (bookDate > 0) {
			pages[0] = pages[0] + NEWLINE;
			myDate = new Date(bookDate);
			sdf = new SimpleDateFormat("dd-MMM-yyyy");
			prettyDate = sdf.format(myDate);
			fillerNeeded = pageWidth - textWidth(prettyDate);
			pages[0] = pages[0] + spaces(fillerNeeded/2) + (prettyDate);
		}
		
		// Body text always starts on page two, after the title page.
		pages = createNewPage(pages);
		newPage = true;
		currentPage = pages.length-1;
		// Line counting starts at 1 for a fresh page, and the limit is PageLines.
		lineCount = 1;
		
		while (wordIx < wordArray.length) {
			controlIx = wordIx;
			// Does the word fit or does it need to be fragmented?
			if (textWidth(wordArray[wordIx]) > pageWidth) {
				// Walk back from the full length until the prefix fits in pageWidth pixels, then
				// step one char further so the added hyphen still fits.
				for (ix = wordArray[wordIx].length(); textWidth(subString(wordArray[wordIx], 0, ix)) > pageWidth; ix--){}
				ix--; // Leave room for the hyphen.
				word = subString(wordArray[wordIx], 0, ix) + "-";  // We're generating a new word here!
				// The third argument of subString is a length, so this keeps the remainder from ix
				// onward; the loop then reprocesses it as the next word.
				wordArray[wordIx] = subString(wordArray[wordIx], ix, wordArray[wordIx].length()-ix); 
				// Don't increment wordIx!  We have to overwrite this word.
			} else {
				word = wordArray[wordIx].trim();
				wordIx++;
			}
			// Words blanked by the title/author pass or split into empty strings are skipped here.
			if (word.length() > 0) {
				if (word.startsWith("^")) {   // Is this a control field?
					// The control field will start with "^" and the Mode character is the second.
					if (word.length() > 1) {
						code = word.substring(1,2);
						// Is this a New Page?
						if (code.equalsIgnoreCase("C")) {
							// A new Chapter (aka Page) is always on a new page.
							mode = 'C';
							// Skips the extra page when the current one is still empty, so
							// consecutive chapter marks or a chapter right after the title page
							// don't leave blank pages.
							if (!newPage) {
								pages = createNewPage(pages);
								newPage = true;
								lineWidth = 0;
								lineCount = 1;
								currentPage = pages.length - 1;
							}
							// Is this a New Paragraph?
						} else if (code.equalsIgnoreCase("P")) {
							// End the line and insert an empty line.
							pages[currentPage] = pages[currentPage] + NEWLINE + NEWLINE;
							lineWidth = 0;
							lineCount = lineCount + 2;
						} else if (code.equalsIgnoreCase("B")) {
							pages[currentPage] = pages[currentPage] + NEWLINE;
							lineWidth = 0;
							lineCount++;
						} else {
							mode = ' ';
						}
					} else {
						mode = ' ';
					}
					// controlIx holds the index before wordIx was advanced, so this blanks the
					// directive just read.
					wordArray[controlIx] = ""; // Zero the word out, cuz it's a directive, not text.
				} else {
					// Is there a hexadecimal font character in the word?  Decode it here.
					if (word.contains("%")) {
						word = hexDecode(word);
					}
					// How wide is the line?
					nextWidth = textWidth(word) + textWidth(" ");
					// Breaks the line before adding a word that would push it past pageWidth
					// pixels; nextWidth includes the trailing space.
					if (lineWidth + nextWidth > pageWidth) {
						// EOL: drop trailing spaces and break the line.
						while (pages[currentPage].endsWith(" ") && pages[currentPage].length() > 1) {
							pages[currentPage] = subString(pages[currentPage], 0, pages[currentPage].length()-1);
						}
						pages[currentPage] = pages[currentPage] + NEWLINE;
						lineWidth = 0;
						lineCount++;
					}
		
					// The line-count check runs after the line break above, so a break that
					// reaches line 14 moves the word to a fresh page.
					if (lineCount > PageLines) {
						// Out of lines on this page, start a new one.
						pages = createNewPage(pages);
						newPage = true;
						currentPage = pages.length - 1;
						lineWidth = 0;
						lineCount = 1;
					} else if (pages[currentPage].length() >= pageChars - 4) {
						// Page chars is an absolute limit!
						pages = createNewPage(pages);
						newPage = true;
						currentPage = pages.length - 1;
						lineWidth = 0;
						lineCount = 1;
					}
					pages[currentPage] = pages[currentPage] + word + " ";
					lineWidth = lineWidth + nextWidth;
					newPage = false;
				}
			}
		}
		
		return pages;
		
	}

	/**
	 * One space per 4 pixels of filler, since a space is 4 wide in textWidth, rounding up; a
	 * filler of zero or less gives an empty string.
	 */
	private String spaces(int filler) {
		String spaces = "";
		while (filler > 0) {
			spaces = spaces + " ";
			filler = filler - 4;
		}

		return spaces;
	}

	// Specify the width of each character.
	private int textWidth (String word) {
		int count = 0;
		int ix = 0;
		char myChar = ' ';

		for (ix = 0, count = 0; ix < word.length(); ix++) {
			myChar = word.charAt(ix);
			if (myChar == 'I') count = count + 4;
			else if (myChar == 'i') count = count + 2;
			else if (myChar == 'l') count = count + 3;
			else if (myChar == '+') count = count + 3;
			else if (myChar == 'f') count = count + 5;
			else if (myChar == 'k') count = count + 2;
			else if (myChar == '@') count = count + 7;
			else if (myChar == '~') count = count + 7;	
			else if (myChar == ' ') count = count + 4;
			else if (myChar == ',') count = count + 2;
			else if (myChar == '.') count = count + 2;
			else if (myChar == '|') count = count + 2;
			else if (myChar == ':') count = count + 2;
			else if (myChar == ';') count = count + 2;
			else if (myChar == '!') count = count + 2;
			else if (myChar == '`') count = count + 3;
			else if (myChar == '\'')count = count + 3;
			else if (myChar == '"') count = count + 5;
			else if (myChar == '*') count = count + 5;
			else if (myChar == '(') count = count + 5;
			else if (myChar == ')') count = count + 5;
			else if (myChar == '{') count = count + 5;
			else if (myChar == '}') count = count + 5;
			else if (myChar == '[') count = count + 4;
			else if (myChar == ']') count = count + 4;
			else count = count + 6;
		}

		return count;
	}

	// Extract a hexadecimal value out of a string and convert it into a character.
	private String hexDecode(String word) {
		int ix = 0;
		String hexString = null;
		char funkyChar = ' ';

		for (ix = 0; ix < word.length(); ix++) {
			// Needs two hexadecimal digits after the '%'; otherwise, as in "100%ok" or a trailing
			// "%A", the '%' is left as is.
			if (word.charAt(ix) == '%' && word.length() >= ix + 3
					&& Character.digit(word.charAt(ix + 1), 16) >= 0 && Character.digit(word.charAt(ix + 2), 16) >= 0) {
				hexString = subString(word, ix + 1, 2);
				funkyChar = (char) Integer.parseInt(hexString, 16);
				// After the splice the string shrinks by two, so the loop carries on from the
				// decoded character's position, e.g. "a%41b" becomes "aAb".
				word = subString(word, 0, ix) + funkyChar + subString(word, ix + 3, word.length()-(ix+3));
			}
		}
		return word;
	}

	/**
	 * Takes a start and a length, not an end index, and clips the end to the string length, e.g.
	 * ("hello", 3, 10) gives "lo".
	 */
	private String subString(String stringIn, int start, int length) {
		String stringOut = null;
		int stringLength = 0;
		
		stringLength = start + length;
		if (stringLength > stringIn.length()) {
			stringLength = stringIn.length();
		}
		stringOut = stringIn.substring(start, stringLength);
		return stringOut;
	}
	
	// Create space for a new page.
	private String[] createNewPage(String[] oldPages) {
		int newPage = 0;
		String[] newPages = null;
		int pageIx = 0;

		newPage = oldPages.length + 1;
		newPages = new String[newPage];
		for (pageIx = 0; pageIx < oldPages.length; pageIx++) {
			newPages[pageIx] = oldPages[pageIx]; 
		}
		newPages[pageIx] = "";

		return newPages;
	}
	
	// Create an item that represents the book we are giving the player and format all the pages.
	private ItemStack createBook(String title, String author, String[] page) {
		ItemStack myBook = new ItemStack(Material.WRITTEN_BOOK);
		// The pages list is filled in order, so the index in add always equals the current size.
		BookMeta bookData = (BookMeta)myBook.getItemMeta();
		bookData.setTitle(title);
		bookData.setAuthor(author);
		int pageIx = 0;
		List<String> bookPages = new ArrayList<String>();

		// Add the text of each page of the book.
		if(page.length > 0) {
			for (pageIx = 0; pageIx < page.length; pageIx++) {
				bookPages.add(pageIx, page[pageIx]);
			}
		}

		// Store the pages in the book.
		bookData.setPages(bookPages);

		myBook.setItemMeta(bookData);
		return myBook;
	}

	private void giveItemToPlayer(Player player, ItemStack item, String title) {
		
		// Put the book in an empty hand, or else in the first free inventory slot.
		PlayerInventory inventoryList = player.getInventory();
		// An empty hand slot has amount 0 here; the main hand is tried first, then the off hand.
		if (inventoryList.getItemInMainHand().getAmount() == 0) {
			inventoryList.setItemInMainHand(item);
			player.updateInventory();
			player.sendMessage("<BOOK> You now have a copy of '" + title + "'.  Happy reading! ");
		} else if (inventoryList.getItemInOffHand().getAmount() == 0) {
			inventoryList.setItemInOffHand(item);
			player.updateInventory();
			player.sendMessage("<BOOK> You now have a copy of '" + title + "'.  Happy reading! ");
		} else {
			// Not in hand, check inventory.
			boolean searching = true;
			int invIx = 0;
			while (searching) {
				if (invIx >= inventoryList.getSize()) {
					player.sendMessage("<BOOK> You have no empty inventory slots. ");
					searching = false;
				} else {
					// An empty inventory slot reads as null here, unlike the hand checks above.
					if (inventoryList.getItem(invIx) == null) {
						inventoryList.setItem(invIx, item);
						player.updateInventory();
						player.sendMessage("<BOOK> You now have a copy of '" + title + "' in your inventory.  Happy reading! ");
						searching = false;
					}
				}
				invIx++;
			}
		}
	}	

	// Create an example book file in the server folder.
	private void writeExampleBook() {
		String bookFilename = null;
		FileOutputStream fileStream = null;
		File bookFile = null;

		bookFilename = "book(Example).txt";
		bookFile = new File(bookFilename);
		
		try {
			// Always deletes and rewrites the example file, so edits to it are lost when it is
			// recreated.
			bookFile.delete();
			fileStream = new FileOutputStream(bookFile);
			writeLine(fileStream, "^T Example Book Title ");
			writeLine(fileStream, "^A William Shakesword ");
			writeLine(fileStream, "^C BOOK FILENAME");
			writeLine(fileStream, "^P This book is saved on your Minecraft folder as 'book(Example).txt'.");
			writeLine(fileStream, "^P All book files must follow this convention: 'book(bookname).txt'.");
			writeLine(fileStream, "^P The name of the book within the parentheses must be a single word, no spaces.  ");
			writeLine(fileStream, "^P The name of the book within the parentheses can be mixed case. ");
			writeLine(fileStream, "^C BOOK STRUCTURE");
			writeLine(fileStream, "^P You can edit your books on the disk with Notepad. ");
			writeLine(fileStream, "^P Do not use a word processor like MS Word or Wordpad.  The book text must be plain text.  You can use Notepad or vi. ");
			writeLine(fileStream, "^P Control marks are a caret followed by a letter and a space. ");
			writeLine(fileStream, "^P The text title is what the title of the book will be in Minecraft, not the filename title. ");
			writeLine(fileStream, "^P Each chapter heading forces a new page.  Each paragraph forces a blank line. ");
			writeLine(fileStream, "^P To see what I mean, compare this book in Minecraft to its text file. ");
			writeLine(fileStream, "^P Then change it around with Notepad to see what effect it has.  ");
			writeLine(fileStream, "^P There's no limit to how many pages a book can have. ");
			writeLine(fileStream, "^C \"T\" must be the first tag on the first line and is the title of the book.");
			writeLine(fileStream, "^C \"A\" must be the second tag on the second and is the author of the book.");
			writeLine(fileStream, "^C \"C\" creates a new page.");
			writeLine(fileStream, "^P \"P\" creates a paragraph.");
			writeLine(fileStream, "^B \"B\" creates a new line without a blank line.");
						
		} catch (IOException oops) {
			logger.severe(MessageFormat.format("[{0}] We could not write the example book to a file, oh my! ",pdfFile.getName()));
			oops.printStackTrace(System.err);
			
		} finally {
			try {
				// fileStream is null if opening the file failed.
				if (fileStream != null) fileStream.close();
			} catch (IOException oops) {
				oops.printStackTrace(System.err);
			}
		}
		
	}
	
	// Write one line of text to the file.
	private void writeLine(FileOutputStream fileStream, String output) throws IOException {
		String EOL = System.getProperty("line.separator");
		byte[] data = null;
		
		output = output + EOL;
		// Uses the platform default charset and line separator, matching how FileReader reads it
		// back.
		data = output.getBytes();
		fileStream.write(data, 0, data.length);	
	}
	
}
