/* Stand-in for the game's native library "game" (the Cocos2d-x engine and game code): empty. */
