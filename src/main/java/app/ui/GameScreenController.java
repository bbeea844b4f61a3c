/*
 * Drives the menu and match-flow screens as a state machine keyed on the state field.
 * handleKeyInput is called with key bits and elapsed time; for the current state it passes keys to
 * that screen's widget, polls the score client or the resource loader, and moves on through one of
 * the show methods, each of which sets state, the ScreenFrame header and the widgets' content.
 * paintScreen then draws only the widgets that belong to the current state. handleKeyInput returns
 * true only after switching to STATE_NONE, which happens from the home screen, the main menu or a
 * confirmed delete. setActive picks the screen to resume on.
 */
package app.ui;

import javax.microedition.lcdui.Graphics;

import app.core.GameConfig;
import app.core.SoundManager;
import tennis.Localization;
import tennis.Tournament;

public class GameScreenController {
    /**
     * Set only in showChampion, when the first player is a winner. It is painted and updated
     * only in STATE_CHAMPION.
     */
    private tennis.Celebration celebration;
    
    /**
     * These values are the case labels of both paintScreen and handleKeyInput, so each must stay
     * distinct and a new state needs a branch in both.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_HOME = 1;
    public static final int STATE_PLAYER_NAME = 2;
    public static final int STATE_COUNTRY = 3;
    public static final int STATE_MAIN_MENU = 4;
    public static final int STATE_RESERVED_5 = 5;
    public static final int STATE_RANKING = 6;
    public static final int STATE_HIGH_SCORES = 7;
    public static final int STATE_WORLD_RANKING = 8;
    public static final int STATE_INFO = 9;
    public static final int STATE_TOURNAMENT_TITLE = 10;
    public static final int STATE_MATCH_RESULT = 11;
    public static final int STATE_GAME_OVER = 12;
    public static final int STATE_CHAMPION = 13;
    public static final int STATE_PRE_MATCH = 14;
    public static final int STATE_LOADING = 15;
    public static final int STATE_MATCH = 16;
    public static final int STATE_TWO_PART_TEXT = 17;
    public static final int STATE_DELETE_CONFIRM = 19;
    public static final int STATE_FRIEND_ADDRESS = 21;
    public static final int STATE_SENDING = 22;
    public static final int STATE_OPTIONS = 23;
    
    /**
     * Public, so the hosting code can read it or set it directly; it selects both the paint branch
     * and the input branch.
     */
    public int state = STATE_NONE;

    /**
     * Supplies the header, the content text, the background, the bars and the options panel that
     * several states draw.
     */
    private ScreenFrame display;

    // UI Panels
    private PlayerPicker playerPicker;
    private MenuList menu;
    /**
     * Main-menu cursor kept across screens. It is captured when an entry is chosen and restored by
     * showMainMenu, so returning from a submenu keeps the cursor in place. The delete-confirm
     * screen reuses the same MenuList with other items, so this copy is what brings the main-menu
     * position back. It is reset to 0 after a new player is created.
     */
    private  int menuIndex = 0;
    private TextInput textInput;
    private EntryList list;
    /**
     * Shared by the world-ranking and sending screens; showWorldRanking hides it again once scores
     * arrive.
     */
    private BusyIndicator busyIndicator;
    private ScrollingTextPanel textPanel;
    private TitlePanel headerPanel;
    private  TextPanel contentPanel;
    private  TextPanel footerPanel;

    /**
     * Its visible flag gates loader polling in STATE_LOADING, and it is cleared once progress
     * reaches 100.
     */
    private ProgressBar progressBar;
    /**
     * Shared by the match-result and game-over screens, which differ only in whether the
     * tournament is advanced first.
     */
    private ResultsView matchResultView;

    private tennis.Game game;
    /**
     * Held between the name step and the country step until createPlayer uses both.
     */
    private String playerName;
    private String countryCode;
    /**
     * Starts empty and keeps the last address entered, which showFriendAddress puts back into the
     * text field.
     */
    private String friendAddress = "";
    
    private static final int UNUSED_A = 0;
    private static final int UNUSED_B = 0; 
    private static final int UNUSED_C = 1;
    private static final int UNUSED_D = 2;
    private static final int UNUSED_E = 3;
    private static final int UNUSED_F = 4;
    private static final int UNUSED_G = 5;
    private static final int UNUSED_H = 5;
    
    public GameScreenController(tennis.Game game, ScreenFrame display) {
        this.game = game;
        this.display = display;

        // Calculate menu height
        int menuHeight = (display.softKeyBar.top -
                         display.titleBar.top) -
                         display.titleBar.height - 32;
        
        // Initialize screen components
        playerPicker = new PlayerPicker(120,150, game.font, game.records);
        // One TextInput serves the name, country and friend-address screens. Each of those show
        // methods resets its text, mode and length range before use, so no screen inherits
        // another's limits.
        textInput = new TextInput(120,150, game.font);
        menu = new MenuList(game, null);
        list = new EntryList(120,150, menuHeight, game);
        busyIndicator = new BusyIndicator(120,294, game);
        textPanel = new ScrollingTextPanel(120,150,190,95, game.font);
        // With auto-scroll off, the panel moves only on keys and starts at offset 0.
        textPanel.setAutoScroll(false);
        // Initialize game info panels
        headerPanel = new TitlePanel(0, 0, game);
        contentPanel = new TextPanel(0, 0, game);
        footerPanel = new TextPanel(0, 0, game);
        matchResultView = new ResultsView(120,150, menuHeight, game);
        progressBar = new ProgressBar(120, 294, game);
    }
    
    public void paintScreen(Graphics g) {
        // STATE_NONE, STATE_RESERVED_5 and STATE_MATCH paint nothing here.
        switch(state) {
            case STATE_HOME:
                playerPicker.paint(g);
                break;
            case STATE_PLAYER_NAME:
            case STATE_COUNTRY:
                textInput.paint(g);
                break;
            case STATE_MAIN_MENU:
                menu.paint(g);
                break;
            case STATE_RANKING:
                list.paint(g);
                break;
            case STATE_HIGH_SCORES:
            case STATE_WORLD_RANKING:
                list.paint(g);
                busyIndicator.paint(g);
                break;
            case STATE_INFO:
            case STATE_TWO_PART_TEXT:
                textPanel.paint(g);
                break;
            case STATE_TOURNAMENT_TITLE:
                headerPanel.paint(g);
                break;

            case STATE_MATCH_RESULT:
            case STATE_GAME_OVER:
                matchResultView.paint(g);
                break;
            case STATE_CHAMPION:
                // Drawn before the two panels, so the winner's title and name appear on top of it.
                if(celebration !=null)celebration.paint(g);
            	headerPanel.paint(g);
                contentPanel.paint(g);
                break;

            case STATE_LOADING:
                progressBar.paint(g);
                // fall through: the dialogs are painted below the progress bar
            case STATE_PRE_MATCH:
                headerPanel.paint(g);	
                contentPanel.paint(g);
                footerPanel.paint(g);
                break;

            case STATE_DELETE_CONFIRM:

               // The same MenuList as the main menu, now holding the Yes and No items set by
               // showDeleteConfirm.
               menu.paint(g);
                break;


            case STATE_FRIEND_ADDRESS:
                textInput.paint(g);
                break;

            case STATE_SENDING:
                busyIndicator.paint(g);
                break;

            case STATE_OPTIONS:
                display.optionsPanel.paint(g);
                break;
        }
    }
    
    /**
     * The handlers below treat any bit of 0x2000010 in keysPressed as a step back and any bit of
     * 0x108 as a confirm; keyCode and deltaTime are passed on to the widgets. For example,
     * keysPressed 0x10 matches the first mask through its shared 0x10 bit. Every path returns
     * false except the three that switch to STATE_NONE.
     */
    public boolean handleKeyInput(int keyCode, int keysPressed, int deltaTime) {
        
        switch(state) {	
            case STATE_HOME:
                // Leaving from the home screen ends the flow at once; the caller sees true.
                if((keysPressed & 0x2000010) != 0) {
                    state = STATE_NONE;
                    return true;
                }
                // Setup runs home, then name (showPlayerName), then country, and only then
                // createPlayer.
                if(playerPicker.selectKey(keyCode, keysPressed, deltaTime)) {
                    showPlayerName();
                }
                break;

            case STATE_PLAYER_NAME:
                // Going back from the name step returns to the home screen, which resets the
                // player picker.
                if((keysPressed & 0x2000010) != 0) {
                    showHome();
                    break;
                }
                if(textInput.editKey(keyCode, keysPressed, deltaTime)) {
                    // The text is taken only when editKey reports completion. Leaving with the
                    // back mask keeps the previous playerName.
                    playerName = textInput.text;
                    showCountrySelect();
                }
                break;

            case STATE_COUNTRY:
                if((keysPressed & 0x2000010) != 0) {
                    showPlayerName();
                    break;
                }
                if(textInput.editKey(keyCode, keysPressed, deltaTime)) {
                    countryCode = textInput.text;
                    // Uses the picker's selection id, the name from the previous step and the
                    // country text just entered. menuIndex is reset so that the new player starts
                    // on the first menu entry.
                    game.createPlayer(
                        playerPicker.selection.id,
                        playerName,
                        countryCode
                    );
                    menuIndex = 0;
                    showMainMenu();
                }
                break; 
            
            case STATE_MAIN_MENU:
                if((keysPressed & 0x2000010) != 0) {
                    state = STATE_NONE;
                    return true;
                }
                if((keysPressed & 0x108) != 0) {
                	// Stored before dispatch so that showMainMenu can restore the cursor when any
                	// submenu returns.
                	menuIndex = menu.selectedIndex;
                	switch(menuIndex) {
	                    case 0:
	                        // A running match skips the tournament screens and goes straight to
	                        // loading.
	                        if(game.isMatchRunning(false)){ 
	                            showLoading();
	                            break;
	                        }
	                    	// A new or finished tournament is drawn again, a drawn or running one
	                    	// shows its results, a played match advances via showGameOver, and an
	                    	// advanced one shows the champion once it is over, else its results.
	                    	switch(game.tournament.stage) {
	                    	case Tournament.STAGE_NONE:
	                    	case Tournament.STAGE_OVER:
	                    		// The reset runs before the title screen is built, so the title
	                    		// screen reads the fresh tournament's title.
	                    		game.tournament.reset();
	                            showTournamentTitle();
	                            break;
	                    	case Tournament.STAGE_DRAWN:
	                        case Tournament.STAGE_MATCH_RUNNING:
	                            showMatchResult();
	                            break;

	                    	case Tournament.STAGE_MATCH_OVER:
	                        	showGameOver();
	                        	break;
	                    	case Tournament.STAGE_ADVANCED:
	                    		if(!game.tournament.isOver()){
	                                showMatchResult();
	                        	}else {
	                        		showChampion();
	                        	}
	                        	break;	                        
	                    	}
	                        break;
	                   
	                    case 1:
	                        showOptions();
	                        break;
	                    	
	                    case 2:
	                        showRanking();
	                        break;
	                    
	                    case 3:
	                        showHighScores();
	                        break;
	                        
	                    case 4:
	                        showFriendAddress();
	                        break;
	                        
	                    case 5:
	                        showDeleteConfirm();
	                        break;
                	}
                } else {
                    // Keys without the confirm mask only move the cursor.
                    menu.navigateKey(keyCode, keysPressed, deltaTime);
                }
                break;
            	
            case STATE_RANKING:
                // The ranking list returns to the main menu only when scrollKey reports that it is
                // done.
                if(list.scrollKey(keyCode, keysPressed, deltaTime)) {
                    showMainMenu();
                }
                break;

            case STATE_HIGH_SCORES:
                if((keysPressed & 0x2000010) != 0) {
                    // The pending request is cancelled before leaving, so a late result is not
                    // picked up.
                    game.scoreClient.cancel();
                    showMainMenu();
                } else {
                    // Status 0 copies the result into records.onlineScores and shows it, 1 shows
                    // the connection-error screen, and 2 keeps the indicator animating. Any other
                    // value does nothing on this call.
                    switch(game.scoreClient.status) {
                        case 0:
                        	game.records.onlineScores = game.scoreClient.result;
                            showWorldRanking();
                            break;

                        case 1:
                        	showInfoScreen(Localization.get(Localization.STR_CONNECTION_ERROR));
                            return false;
                            
                        case 2:
                            busyIndicator.animate(deltaTime);
                            break;
                    } // End of switch(game.scoreClient.status) {
                    break;
                }
                // fall through: the back key is handled once more as in the world ranking state
            
            case STATE_WORLD_RANKING:
                if((keysPressed & 0x2000010) != 0) {
                    showMainMenu();
                    break;
                }
                // The return value of scrollKey is ignored here, unlike on the local ranking, so
                // only the back mask leaves this list.
                list.scrollKey(keyCode, keysPressed, deltaTime);
                break;
                
            case STATE_OPTIONS:
                if((keysPressed & 0x2000010) != 0) {
                    showMainMenu();
                	break;
                }
                display.optionsPanel.optionsKey(keyCode, keysPressed, deltaTime);
                break;

            case STATE_INFO:
            case STATE_TWO_PART_TEXT:
                if((keysPressed & 0x2000010) != 0) {
                    showMainMenu();
                    break;
                }
                textPanel.handleInput(keysPressed, keysPressed, deltaTime);
                break;

            case STATE_TOURNAMENT_TITLE:
                // The title screen waits for a confirm and then shows the tournament results.
                if((keysPressed & 0x108) != 0) {
                    showMatchResult();
                    break;
                }
                break;
                
            case STATE_MATCH_RESULT:
                if((keysPressed & 0x108) != 0) {
                    // A pendingMatch other than -1 leads to the pre-match screen. A value of -1
                    // leads to game over, which advances the tournament.
                    if(game.tournament.pendingMatch != -1){
                        showPreMatch();
                        break;
                    }
                    showGameOver();
                    break;
                }
                matchResultView.resultsKey(keyCode,keysPressed,deltaTime);
                break;
                
            case STATE_GAME_OVER:
                if((keysPressed & 0x108) != 0) {
                    // After game over, a tournament that is not over goes back to the results, and
                    // one that is over shows the champion.
                    if(!game.tournament.isOver()){
                        showMatchResult();
                        break;
                	}
                    showChampion();
                    break;
                }
    
                matchResultView.resultsKey(keyCode,keysPressed,deltaTime);
                break;
                
            case STATE_CHAMPION:
                if((keysPressed & 0x2000010) != 0) {
                    showMainMenu();
                	break;
                }
                if ((keysPressed & 0x108) != 0) {
                    showRanking();
                	break;	
                }
                // The celebration advances by deltaTime only on calls that carry neither the back
                // mask nor the confirm mask.
                if(celebration !=null)celebration.update(deltaTime);
                break;
            
            case STATE_PRE_MATCH:
                if ((keysPressed & 0x108) != 0) {
                    showLoading();
                	break;
                }
            	break;
            
            case STATE_LOADING:
                // Loader progress is polled on each call while the bar is visible. At 100 or more
                // the bar hides, the state becomes STATE_MATCH and the match starts, all exactly
                // once.
                if(progressBar.visible) {
                	if(game.loader.progress >= 100){
                		progressBar.visible = false;
                    	state = STATE_MATCH;
                    	game.startMatch();
                    	break;
                	}
                	// Below 100 the bar only mirrors the loader's current value.
                	progressBar.setProgress(game.loader.progress);
                }
            	break;

            // Input during a match is ignored by this controller; setActive checks whether the
            // match has ended.
            case STATE_MATCH:
            	break;
            	
            case STATE_DELETE_CONFIRM:
                if((keysPressed & 0x2000010) != 0) {
                    showMainMenu();
                    break;
                }
                if((keysPressed & 0x108) != 0) {
                	// Index 0 is Yes, because of the item order in showDeleteConfirm. Any other
                	// index returns to the main menu, which rebuilds the six main items.
                	if(menu.selectedIndex == 0) {
                		game.quit();
                        state = STATE_NONE;
                        return true;
                	}else {
                	    showMainMenu();
                	}
                } else {
                    menu.navigateKey(keyCode, keysPressed, deltaTime);
                }
                break;

            case STATE_FRIEND_ADDRESS:
                if((keysPressed & 0x2000010) != 0) {
                    showMainMenu();
                    break;
                }
                // A completed address is stored and sent at once.
                if(textInput.editKey(keyCode, keysPressed, deltaTime)) {
                    friendAddress = textInput.text;
                    showSending();
                }
                break;

            case STATE_SENDING:
                if((keysPressed & 0x2000010) != 0) {
                    game.scoreClient.cancel();
                    showMainMenu();
                    break;
                }
                // Same status codes as the world ranking request, except that success shows the
                // two-part confirmation text.
                switch(game.scoreClient.status) {
                    case 0:
                        showTwoPartText(Localization.get(Localization.STR_TELL_A_FRIEND),
                                Localization.get(Localization.STR_MESSAGE_SENT));
                        break;
                    case 1:
                        showInfoScreen(Localization.get(Localization.STR_CONNECTION_ERROR));
                        break;

                    case 2:
                        busyIndicator.animate(deltaTime);
                        break;
                }
                break;

            // A state of -1 does nothing.
            case -1:
                break;

        } // End of switch(state) {
        return false;
    }

    /**
     * On activation a match state stays put while the match runs, and switches to game over once
     * it has stopped, which also advances the tournament. Any other state goes back to the main
     * menu. Deactivation resets to the home screen, so the player picker has to be passed again.
     */
    public void setActive(boolean active) {
        if(active) {
            switch(state) {
                case STATE_MATCH:
                    if(!game.isMatchRunning(false)){
                        showGameOver();
                    }
                    break;
                default:
                	showMainMenu();
            }
            
        } else {
        	showHome();
        }
    }

    // State transition methods
    public void showMainMenu() {
        display.setContent(game.background);
        state = STATE_MAIN_MENU;	
    	display.setHeader(Localization.get(Localization.MENU_TITLE_INDEX),
    			  Localization.STR_ENTER,
    			  Localization.STR_BACK);
    	// The item order must match the case numbers in the STATE_MAIN_MENU handler: 0 start or
    	// continue, 1 settings, 2 ranking, 3 world ranking, 4 tell a friend, 5 delete.
    	String[] items = {
            game.isMatchRunning(false) ? Localization.get(Localization.STR_CONTINUE)
                    : Localization.get(Localization.STR_START),
            Localization.get(Localization.STR_SETTINGS),
            Localization.get(Localization.STR_RANKING),
            Localization.get(Localization.STR_WORLD_RANKING),
            Localization.get(Localization.STR_TELL_A_FRIEND),
            Localization.get(Localization.STR_DELETE_GAME)
        };
    	menu.setItems(items);
        // The remembered index is applied after the items are replaced.
        menu.selectedIndex = menuIndex;
    }

    private void showOptions() {
        state = STATE_OPTIONS;
        display.optionsPanel.refresh();	
        display.setHeader(Localization.get(Localization.STR_SETTINGS),
                -1,
                Localization.STR_BACK);
    }

    private void showRanking() {
        state = STATE_RANKING;	
        display.setHeader(Localization.get(Localization.STR_RANKING),
                -1,
                Localization.STR_BACK);
        // The local ranking is read from the saved records each time the screen opens.
        list.setEntries(game.records.localScores());
    }

    private void showHighScores() {
        state = STATE_HIGH_SCORES;	
        display.setHeader(Localization.get(Localization.STR_WORLD_RANKING),
                -1,
                Localization.STR_CANCEL);
        busyIndicator.visible = true;
        // The list stays empty until the request returns.
        list.setEntries(null);
        // The list is cleared and the indicator shown first, then the request starts. Its status
        // is polled in the STATE_HIGH_SCORES handler.
        game.scoreClient.requestScores();
    }

    private void showWorldRanking() {
        state = STATE_WORLD_RANKING;	
        display.setHeader(Localization.get(Localization.STR_WORLD_RANKING),
                -1,
                Localization.STR_BACK);
        busyIndicator.visible = false;
        // The handler fills onlineScores just before it calls this method.
        list.setEntries(game.records.onlineScores);
    }

    private void showPlayerName() {
        state = STATE_PLAYER_NAME;
    	display.setHeader(Localization.get(Localization.STR_PLAYER_NAME) + ":",
                Localization.STR_RESUME,
                Localization.STR_BACK);
        // The field is preset to a localized placeholder and takes up to 14 characters.
        textInput.setText(Localization.get(Localization.STR_NAME));
        textInput.setMode(1);
        textInput.setLengthRange(0, 14);
        textInput.active = true;
    }
    private void showHome() {
        state = STATE_HOME;	
    	display.setHeader(Localization.get(Localization.STR_CHOOSE_PLAYER) + ":",
                Localization.STR_ENTER,
                Localization.STR_BACK);
        playerPicker.reset();
        playerPicker.active = true;
    }

    private void showCountrySelect() {
        state = STATE_COUNTRY;
        display.setHeader(Localization.get(Localization.STR_ENTER_COUNTRY) + ":",
                Localization.STR_RESUME,
                Localization.STR_BACK);
        // The country field is preset to USA and takes up to 3 characters.
        textInput.setText("USA");
        textInput.setMode(1);
        textInput.setLengthRange(0, 3);
        textInput.active = true;
    }

    private void showInfoScreen(String text) {
        state = STATE_INFO;	
        display.setHeader(Localization.get(Localization.STR_ERROR),
                -1,
                Localization.STR_BACK);
        // The header is always the error title, whatever the text; both request flows use this
        // screen for connection errors.
        textPanel.setText(text);
    }
    private void showTwoPartText(String firstText, String secondText) {
        state = STATE_TWO_PART_TEXT;
        display.setHeader(null,
                      -1,
                      Localization.STR_BACK);

        // The first text goes to the frame's content and the second to the scrolling panel.
        display.setContent(firstText);
        textPanel.setText( secondText);
    }    
    private void showTournamentTitle() {
        state = STATE_TOURNAMENT_TITLE;
        display.setHeader( Localization.get(8) ,
                Localization.STR_RESUME,
                -1);
        // Initialize game info views
        headerPanel.setTitle(game.tournament.title);
        // Centered on the 240 by 300 screen. For example, a panel 100 wide and 40 high gets left
        // (240 - 100) / 2 = 70 and top (300 - 40) / 2 = 130.
        headerPanel.left = (GameConfig.SCREEN_WIDTH - headerPanel.width)/2;
        headerPanel.top = (GameConfig.SCREEN_HEIGHT - headerPanel.height)/2;
    }
    
    private void showMatchResult() {
        state = STATE_MATCH_RESULT;
        // Unlike showGameOver, this method does not advance the tournament, so it can be shown
        // again without changing it.
        matchResultView.setTournament(game.tournament);
        display.setHeader(null, Localization.STR_RESUME, -1);
        display.setContent(game.tournament.summary());
    }

    private void showGameOver() {
        state = STATE_GAME_OVER;	
        // advance() runs every time this screen opens, before the results view receives the
        // tournament, so the view shows the advanced state.
        game.tournament.advance();
        matchResultView.setTournament(game.tournament);
        display.setHeader(null, Localization.STR_RESUME,-1);
        display.setContent(game.tournament.summary());
    }

    private void showChampion() {
        state = STATE_CHAMPION;
        headerPanel.setTitle(game.tournament.title);
        // Only players[0] is read here: its name is shown, and its isWinner flag below picks the
        // celebration and the sound.
        contentPanel.setText(game.tournament.players[0].name, true);

        // Position panels
        int totalHeight = headerPanel.height + 8 + contentPanel.height;
        headerPanel.left = (GameConfig.SCREEN_WIDTH - headerPanel.width)/2;
        headerPanel.top = (GameConfig.SCREEN_HEIGHT - totalHeight)/2;

        contentPanel.left = (GameConfig.SCREEN_WIDTH - contentPanel.width)/2;
        contentPanel.top = headerPanel.top + headerPanel.height + 8;
        // A winner gets a Celebration and the winner sound. Otherwise any old Celebration is
        // dropped and the title sound plays.
        if(game.tournament.players[0].isWinner) {
         celebration = new tennis.Celebration();
         game.soundManager.playSound(SoundManager.SOUND_WINNER);
        }else{
           celebration = null;
           game.soundManager.playSound(SoundManager.SOUND_TITLE);
        }
        display.setHeader(Localization.get(Localization.STR_WINNER) + ":",
                Localization.STR_RANKING, Localization.STR_BACK);
    }
    
    private void showPreMatch() {
        state = STATE_PRE_MATCH;	
        display.setHeader(null,Localization.STR_RESUME,-1);
        // The pre-match screen shares its layout with loading, which adds the progress bar on top
        // of the same three panels.
        layoutDialogs();
    }
    
    private void showLoading() {
        state = STATE_LOADING;
        display.setHeader(null, -1, -1);
        layoutDialogs();
        // Loader progress is polled from handleKeyInput while progressBar is visible, until it
        // reaches 100.
        progressBar.start();
        game.prepareMatch();
        game.loadResources();
        display.hideBars();
    }

    private void layoutDialogs() {

         // Position panels
        contentPanel.setText(game.tournament.matchLine, true);
        contentPanel.left = (GameConfig.SCREEN_WIDTH - contentPanel.width)/2;
        contentPanel.top = (GameConfig.SCREEN_HEIGHT - contentPanel.height)/2;
        
        headerPanel.setTitle(game.tournament.title);
        headerPanel.left = (GameConfig.SCREEN_WIDTH - headerPanel.width)/2;
        headerPanel.top = contentPanel.top - 8 - headerPanel.height;
        
        footerPanel.setText(game.tournament.roundLine, false);
        footerPanel.left = (GameConfig.SCREEN_WIDTH - footerPanel.width)/2;
        footerPanel.top = contentPanel.top + contentPanel.height + 8;
    }
    
    private void showDeleteConfirm() {
        state = STATE_DELETE_CONFIRM;
        
        String[] items = {
            Localization.get(Localization.STR_YES),
            Localization.get(Localization.STR_NO)  
        };
        menu.setItems(items);
        // Yes is preselected, and index 0 is the choice that deletes in the handler.
        menu.selectedIndex = 0;
        display.setHeader(null, Localization.STR_OK, Localization.STR_BACK);
        display.setContent(Localization.get(Localization.STR_ARE_YOU_SURE));
    }

    private void showFriendAddress() {
        state = STATE_FRIEND_ADDRESS;
        // The field reopens with the last address entered, up to 32 characters.
        textInput.setText(friendAddress); 
        textInput.setMode(1);
        textInput.setLengthRange(0, 32);
        textInput.active = true;
        display.setHeader( Localization.get(Localization.STR_ENTER_FRIEND_EMAIL) + ":",
                Localization.STR_RESUME,
                Localization.STR_BACK);
    }

    private void showSending() {
        state = STATE_SENDING;
        display.setHeader(null, -1,Localization.STR_CANCEL);
        display.setContent(Localization.get(Localization.STR_SENDING));
        busyIndicator.visible = true;
        // The submission starts at once. Its status is polled in the STATE_SENDING handler,
        // and back cancels it.
        game.scoreClient.submitScore(friendAddress);
    }
}
