/*
 * Resolves integer string IDs to text for the game's menus and credits. IDs below 1000 index a
 * single table of unlocalized strings. IDs from 1000 up are shifted down by 1000 and looked up in
 * the row of a per-language table chosen by one static language index. setLanguage writes that
 * shared index, and getString, get and getCredits read it, so a language change affects every
 * later lookup in the program. getCredits builds the credits screen by mixing fixed lines with
 * localized headings fetched through getString.
 */
package tennis;

/**
 * Static-only holder; every lookup reads the same static language index, so callers never need an
 * instance.
 */
public class Localization {
	/**
	 * Sentinel for the language index: after setLanguage(NO_VALUE), getString returns an empty
	 * string for any ID of 1000 or more, while IDs below 1000 still resolve normally.
	 */
	public static final int NO_VALUE = -1;
	
	/** Non-localized strings */
	public static final int TITLE_INDEX = 0;
	/**
	 * Like TITLE_INDEX, these index defaultStrings directly and never pass through the
	 * per-language rows.
	 */
	public static final int MENU_TITLE_INDEX = 1;
	public static final int ABOUT_INDEX = 2;
	
	/** Language names */
	public static final int LANG_UZBEK = 3;
	/**
	 * LANG_UZBEK and LANG_FRENCH are defaultStrings positions holding the language names "Uzbek"
	 * and "Francais". They are not row numbers of localizedStrings, where Uzbek is row 0 and
	 * French is row 1. Passing LANG_FRENCH (4) to setLanguage would select the Spanish row.
	 */
	public static final int LANG_FRENCH = 4;
	
	/** Current language */
	private static int languageIndex;
	
	/**
	 * OPTION_n has the value n, so getString(OPTION_n) returns defaultStrings[n], the same slot as
	 * TITLE_INDEX, ABOUT_INDEX and the language constants where the values match. defaultStrings
	 * has 18 entries, so OPTION_0 to OPTION_17 cover exactly its range. An index of 18 up to 999
	 * would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int OPTION_0 = 0;
	public static final int OPTION_1 = 1;
	public static final int OPTION_2 = 2;
	public static final int OPTION_3 = 3;
	public static final int OPTION_4 = 4;
	public static final int OPTION_5 = 5;
	public static final int OPTION_6 = 6;
	public static final int OPTION_7 = 7;
	public static final int OPTION_8 = 8;
	public static final int OPTION_9 = 9;
	public static final int OPTION_10 = 10;
	public static final int OPTION_11 = 11;
	public static final int OPTION_12 = 12;
	public static final int OPTION_13 = 13;
	public static final int OPTION_14 = 14;
	public static final int OPTION_15 = 15;
	public static final int OPTION_16 = 16;
	public static final int OPTION_17 = 17;
	
	/** Localized strings */
	public static final int STR_CONTINUE = 1000;
	/**
	 * Shares the value 1000 with STR_CONTINUE, so both resolve to column 0 of the current language
	 * row. The two names cannot be given different texts without giving one of them a new value
	 * and a new column in each row.
	 */
	public static final int STR_CONTINUE_GAME = 1000;
	public static final int STR_ENTER = 1001;
	public static final int STR_EXIT = 1002;
	public static final int STR_MANAGE = 1003;
	public static final int STR_RESUME = 1004;
	public static final int STR_SETTINGS = 1005;
	public static final int STR_HELP = 1006;
	public static final int STR_SOUND_SETTINGS = 1007;
	public static final int STR_START = 1008;
	public static final int STR_BACK = 1009;
	public static final int STR_SETS_5 = 1010;
	public static final int STR_SETS_3 = 1011;
	public static final int STR_SET_1 = 1012;
	public static final int STR_GAMES_6 = 1013;
	public static final int STR_GAMES_2 = 1014;
	
	public static final int STR_NEW_GAME = 1015;
	public static final int STR_MATCH_RESULT = 1016;
	public static final int STR_RANKING = 1017;
	public static final int STR_WORLD_RANKING = 1018;
	public static final int STR_PLAYER_NAME = 1019;
	public static final int STR_CHOOSE_PLAYER = 1020;
	public static final int STR_ENTER_COUNTRY = 1021;
	public static final int STR_ERROR = 1022;
	public static final int STR_WINNER = 1023;
	public static final int STR_FIRST_ROUND = 1024;
	public static final int STR_QUARTER_FINAL = 1025;
	public static final int STR_SEMI_FINAL = 1026;
	public static final int STR_FINAL = 1027;
	public static final int STR_TELL_A_FRIEND = 1028;
	public static final int STR_DELETE_GAME = 1029;
	public static final int STR_ENTER_EMAIL = 1030;
	public static final int STR_ENTER_FRIEND_EMAIL = 1031;
	public static final int STR_SEND = 1032;
	public static final int STR_YES = 1033;
	public static final int STR_NO = 1034;
	public static final int STR_CONNECTION_ERROR = 1035;
	public static final int STR_ARE_YOU_SURE = 1036;
	public static final int STR_SENDING = 1037;
	public static final int STR_MESSAGE_SENT = 1038;
	
	public static final int STR_REFERENCE = 1039;
	public static final int STR_HOW_TO_PLAY = 1040;
	public static final int STR_SHORT_TIP = 1041;	
	public static final int STR_OK = 1042;
	public static final int STR_CANCEL = 1043;
	public static final int STR_NAME = 1044;
	public static final int STR_LANG_EN = 1045;
	  
	public static final int STR_MAIN_MENU = 1046;
	
	public static final int STR_VERSION = 1047;
	public static final int STR_DEVELOPED_BY = 1048;
	public static final int STR_SPECIAL_THANKS = 1049;
	public static final int STR_PROJECT_MANAGEMENT = 1050;
	public static final int STR_GAME_DESIGN = 1051;
	public static final int STR_PROGRAMMING = 1052;
	public static final int STR_DESIGN_3D = 1053;
	public static final int STR_DESIGN_2D = 1054;
	public static final int STR_PHOTOGRAPHY = 1055;
	public static final int STR_SOUND = 1056;
	public static final int STR_TESTS = 1057;
  
	/** Default strings, following order of fields defined above */
	protected static final String[] defaultStrings = {
		/* Uzbek language */
		"Dunyo o'yini",
		"Dunyo o'yini menyusi",
		"O'yin haqida",
		"Uzbek", "Francais", "Deutsch", "Italiano", "Espanol", 
		"Dunyo o'yini da", "Yordam/sayti\n\nwww.tennis-game.example\n", 
		"Tez", "Paxtachi", "Toshkent", "Samarqand", "Olma rang", "Olcha rang", "Rangli", "Rangliroq" 
	};

	/**
	 * Rows are ordered Uzbek, French, German, Italian and Spanish, at row indexes 0 to 4; these
	 * are the values setLanguage expects. The column for a STR_ constant is its value minus 1000.
	 * The Uzbek row holds 58 entries, matching STR_CONTINUE (1000) through STR_TESTS (1057). A new
	 * STR_ constant needs its string appended at the same position in each row. Otherwise, looking
	 * it up in a shorter row throws ArrayIndexOutOfBoundsException. Trailing commas after the last
	 * entries are legal in Java array initializers.
	 */
	private static final String[][] localizedStrings = {
		/* Uzbek */
		{ "Davomidan", "Kirish", "Chiqish", "Boshqar", "Davomidan", "Sozlama", "Yordam",
		  "Ovozni sozlash", "Start", "Ortga", "5 setli", "3 setli", "1 seli", "6  setli ", "2  setli",
		  "Yangi o'yin", "O'yin resulti", "O'ynash", "Global o'ynash", 
		  "O'yinchi ismi", "San bola yutasan", "Kontrni kirit", "Xato", "Oltin", 
		  "2 Round", "Chorak final", "Yarim final", "Final", "Ism", 
		  "O'yinni o'chirish", "E mail kirit", "Do'stingni emaili ", 
		  "Ism", "Ha", "Yo'q", "Connection xato",
		  "Bilmadim?", "Izlash..", "Xabar ketti.",
		  "Malumotnoma.\nBu o'yinni rahimov anvar va rahimov bekzod tarjima qilishdi.  Bu o'yin yoqan bo'lsa tennis-game.example sayti mehmonxonasiga murojaat eting.tel.nomer.998900000000", 
		  "O'ynash uchun 2, 4, 5, 6, sonlar qatnashadi ,bir kuni dennis istomin yulda ketayotgan ekan oldidan bir eshak arava dennis istomi o'tib ketiadi.\n", 
		  "Qisqasi glabal o'ynamang yutqazasiz",
		  "Ok", "Ortga", "Ism", "en", "Bosh Menu",
		  "Versiya", "Developed by", "Special thanks to",
		  "Project management:", "O'yin design:", "Programming:",
		  "3d design:", "2d design:", "Photography:",
		  "Ovoz:", "Test:",
		},
		
		/* French */
		{ "Bosh muharrir", "Selectionner", "Quitter", "Entrainement", "Continuer", "Sozlama", "Aide",
		  "Volume du son", "Jouer", "Retour", "5 setli", "3 setli", "1 setli", "6 setli ", "2  setli",
		  "Nouveau match", "Resultat du match", "Classement", "Classement global", 
		  "Entrez votre nom", "Choisissez votre personnage", "Entrez votre pays", "Erreur", "Vainqueur", 
		  "Premier round", "Quarts de finale", "Demi-finale", "Finale", "Faire savoir a un ami", 
		  "Effacer carriere", "Entrez votre adresse email", "Entrez l'adresse email de votre ami", 
		  "Envoyer", "Oui", "Non", "Erreur de connexion",
		  "Etes-vous sur?", "Envoi en cours..", "Message envoye.",
		  "Introduction:\n\nTestez vos capacites en jouant un match d'entrainement ou rejoignez le World Tour.\n\nLe mode d'entrainement vous permet d'apprendre a jouer et d'essayer les differents personnages avant de joindre le World Tour.\n", 
		  "Commandes:\n\nUtilisez les boutons directionnels ou la manette de jeu pour controler le joueur et la balle. Vous pouvez egalement utiliser les boutons 2, 4, 5, 6, et 8.\n\nConseil:\n\nUtilisez vos deux mains: controlez les directions d'une main et appuyez sur \"feu\" de l'autre main.\n",
		  "Classement global:\n\nEnvoyez votre score au serveur pour entrer le classement en ligne. Verifiez que votre telephone est bien configure pour acceder a Internet.\n",
		  "Confirmer", "Annuler", "Nom", "fr", "Menu Principal",
		  "Versiya", "Developpe par", "Nous remercions le",
		  "Gestion de projet:", "Conception de jeu:", "Programmation:",
		  "Dessin 3d:", "Dessin 2d:", "Photographie:",
		  "Son:", "Tests:",
		},

		/* German */
		{ "Match weiterspielen", "Waehlen", "Beenden", "Boshqar", "Weiter", "Einstellungen", "Hilfe", 
		  "Lautstaerke", "Spielen", "Zurueck", "5 Saetze pro Match", "3 Saetze pro Match",
		  "1 Satz pro Match", "6 Spiele pro Satz", "2 Spiele pro Satz",
		  "Neuer Match", "Matchresultat", "Rangliste", "Globale Rangliste",
		  "Gib deinen Namen ein", "Waehle deine Spielfigur", 
		  "Gib dein Land ein", "Fehler", "Sieger", 
		  "Erste Runde", "Viertelsfinale", "Halbfinale", "Finale", 
		  "Einem Freund weitersagen", "Karriere loeschen", "Gib Deine email-Adresse ein", 
		  "Gib die email-Adresse deines Freundes ein", "Schicken", 
		  "Ja", "Nein", "Verbindungsfehler", "Bist du sicher?", "Vorgang laeuft..", 
		  "Nachricht verschickt.",
		  "Einleitung:\n\nTeste dein Koennen in einem Trainingsmatch oder nimm an der World Tour teil.\n\nIm Trainings-Modus kannst du lernen zu spielen und die verschiedenen Spielfiguren ausprobieren, bevor du die World Tour anfaengst.\n", 
		  "Steuerung:\n\nBenuetze die Richtungstasten oder den Joystick, um den Spieler und den Ball zu kontrollieren. Du kannst auch die Tasten 2, 4, 5, 6 und 8 benuetzen.\n\nTipp:\n\nSpiel mit beiden Haenden: eine Hand kontrolliert die Richtung, die andere drueckt die Feuer-Taste.\n",
		  "Globale Rangliste:\n\nTrage deine Punktezahl in die Online-Rangliste ein. Stelle sicher, dass dein Telefon f\u00fcr den Internet-Zugang vorbereitet ist.\n",
		  "Bestaetigen", "Abbrechen", "Ism", "de", "Hauptmenu",
		  "Versiya", "Entwickelt von", "Spezieller Dank an das",
		  "Projektleitung:", "Spieldesign:", "Programmierung:",
		  "3d Design:", "2d Design:", "Fotografie:",
		  "Ton:", "Testen:",
		},

		/* Italian */
		{ "Continua il match", "Seleziona", "Termina", "Allenamento", "Avanti", "Opzioni", "Aiuto",
		  "Volume del suono", "Gioca", "Indietro", "5 set per match", "3 set per match",
		  "1 seli", "6 game per set", "2 game per set",
		  "Nuovo match", "Risultato del match", "Classifica", "Classifica generale",
		  "Inserisci il tuo nome", "Scegli il tuo personaggio", "Inserisci la tua nazione", "Errore", "Vincitore", 
		  "Primo round", "Quarti di finale ", "Semifinale", "Finale", "Comunicazione a un amico",
		  "Cancella la carriera", "Inserisci il tuo indirizzo email", 
		  "Inserisci il indirizzo email del tuo amico", 
		  "Invia", "Si", "Yo'q", "Errore di connessione", "Sei sicuro?", "Invio in corso..", "Messaggio inviato",
		  "Introduzione:\n\nmetti alla prova le tue capacita giocando un match di allenamento o partecipando al World Tour.\n\nLa modalita \"allenamento\" ti insegna a giocare e ti permette di provare i diversi personaggi prima di iniziare il World Tour.\n", 
		  "Comandi:\n\nutilizza i tasti direzionali o il joystick per muovere i giocatori e la palla. Puoi anche servirti dei tasti 2, 4, 5, 6 e 8.\n\nConsiglio:\n\nusa entrambe le mani. Con una mano controlli la direzione, con l'altra \"fai fuoco\".\n",
		  "Classifica generale:\n\ninserisci il tuo punteggio nella classifica online. Accertati che il tuo telefono sia configurato per l'accesso a internet.\n",
		  "Conferma", "Annulla", "Nome", "it", "Menu principale",
		  "Versione", "Sviluppato da", "Ringraziamo il",
		  "Gestione del progetto:", "Concezione del gioco:", "Programmazione:",
		  "Disegno 3d:", "Disegno 2d:", "Fotografia:",
		  "Suono:", "Test di qualita:",
		},

		/* Spanish */
		{ "Continuar la partida", "Seleccionar", "Salir", "Entrenamiento", "Continuar", "Opciones ", "Ayuda",
		  "Volumen", "Jugar", "Atras", "5 sets por partida", "3 sets por partida", "1 set por partida",
		  "6 juegos por set", "2 juegos por set",
		  "Nueva partida", "Resultado de la partida", "Clasificacion", "Clasificacion global",
		  "Ingresa tu nombre", "Elige tu personaje", "Ingresa tu pais",
		  "Xato", "Ganador",
		  "Primer round", "Cuarto de final", "Yarim final", "Final", "Recomienda a un amigo",
		  "Borrar la carrera", "Ingresa tu direccion email", 
		  "Ingresa la direccion email de tu amigo", "Enviar", "Si", "Yo'q", "Error de conexion",
		  "Estas seguro?", "Enviando..", "Mensaje enviado",
		  "Introduccion:\n\nPrueba tu habilidad en un juego de entrenamiento o forma parte del Tour Mundial.\n\nEn modo de entrenamiento puedes aprender a jugar y probar las diferentes figuras antes de empezar el Tour Mundial.\n",
		  "Controles:\n\nUtiliza las teclas de direccion o el Joystick para controlar el jugador y la pelota. Puedes usar tambien las teclas 2, 4, 6 y 8.\n\nRecomendacion:\n\nJuega con las dos manos: una mano controla la direccion y la otra presiona la tecla de fuego.\n",
		  "Clasificacion global:\n\nIngresa tu puntuacion en la tabla de clasificacion en linea. Asegurate que tu linea telefonica este lista para la coneccion a Internet.\n",
		  "Confirmar", "Cancelar", "Nombre", "es", "Menu principal",
		  "Versiya", "Desarrollado por", "Gracias especiales al",
		  "Direccion del proyecto:", "Diseno del juego:", "Programacion:",
		  "Diseno 3d:", "Diseno 2d:", "Fotografia:",
		  "Sonido:", "Tests:",
		},
	};
	
	/** Sets current game language to specified one */
	public static void setLanguage(int idx) {
		// The value is stored without a range check. Until this is first called, languageIndex
		// holds Java's default of 0, so localized lookups use the Uzbek row. Any value other than
		// NO_VALUE and 0 to 4 makes later localized lookups throw ArrayIndexOutOfBoundsException.
		languageIndex = idx;
	}

	/** Returns localized version of specified string */
	public static String getString(int idx) {
		// STR_CONTINUE (1000) is the dividing line. Smaller IDs bypass the language index
		// entirely, so they resolve the same under every language, even NO_VALUE. A negative ID
		// other than through this path still reaches the array and throws.
		if (idx < STR_CONTINUE) {
			// Title, menu title, language names and the OPTION_ entries come from here unchanged
			// whatever language is set.
			return defaultStrings[idx];
		} else {
			// Converts the ID to a column within a language row. For example, STR_HELP (1006)
			// becomes column 6, giving "Yordam" in row 0 and "Aide" in row 1.
			idx -= STR_CONTINUE;
			/* Currently no language is selected, return blank string */
			if (languageIndex == NO_VALUE) {
				// Checked only after the split on 1000, so unlocalized strings stay available
				// while localized ones read as blank.
				return "";
			}
			// Row is the language index from setLanguage and column is the shifted ID. Either
			// being too large for the table throws ArrayIndexOutOfBoundsException, and nothing
			// here catches it.
			return localizedStrings[languageIndex][idx];
		}
	}

	/** Short name of getString, as the menus call it */
	public static String get(int idx) {
		// Pure delegation, so it follows the same split at 1000 and the same NO_VALUE behaviour as
		// getString.
		return getString(idx);
	}

	/** Returns game credits sequence */
	public static String[] getCredits() {
		// Returns a fresh array on each call, so the section headings are translated using
		// whatever language is current at the moment of the call; names and blank spacer lines are
		// fixed. The version line joins the localized STR_VERSION text, a space and the value
		// returned for the "MIDlet-Version" application property. If no language is set
		// (NO_VALUE), every heading comes back empty and only the fixed lines keep their text.
		return new String[] {
			"Rahimov Anvar",
			"Tennis O'yini",
			"",
			getString(STR_VERSION) + " " + Midlet.instance.getAppProperty("MIDlet-Version"),
			"",
			"& 2012",
			"",
			getString(STR_DEVELOPED_BY) + " Sample Studio",
			"www.tennis-game.example",
			"",
			"", 
			"", 
			getString(STR_SPECIAL_THANKS), 
			"Rahimov Bekzod",
			"  Boshqarish",
			"",
			getString(STR_PROJECT_MANAGEMENT),
			"  Dilshod",
			"  Farrux",
			"",
			getString(STR_GAME_DESIGN),
			"  Dilshod",
			"  Gulom",
			"",
			getString(STR_PROGRAMMING),
			"  Gulom",
			"  Bekzod",
			"",
			getString(STR_DESIGN_3D),
			"  Jasur",
			"",
			getString(STR_DESIGN_2D),
			"  Anvar",
			"  Gulom",
			"",
			getString(STR_PHOTOGRAPHY),
			"  Kamol",
			"",
			getString(STR_SOUND),
			"  Gulom",
			"",
			getString(STR_TESTS),
			"Lochin",
			"  Dilshod",
			"  Bekzod",
			"  Anvar",
			"  Murod aka",
			"  Jasur yazna",
			"", 
			"Internet:",
			"Lochin",
			"",
		};
	}
}
