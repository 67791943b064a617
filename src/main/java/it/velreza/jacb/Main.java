/*
 * Blocks chat commands for players and limits who can grant operator status. When the plugin
 * object is created, it reads the "Blocked" list from its config. onEnable registers the same
 * object as an event listener, so each player command is checked against that list before it runs
 * and is cancelled on a case-insensitive prefix match. The "op" command refuses player senders and
 * lets other senders op an online target, while "?", "me" and "help" only get a refusal.
 */
package it.velreza.jacb;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	@Override
	public void onEnable() {
		// Without this registration the preprocess handler below never receives events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable() {
		 getLogger().info(ChatColor.RED + "The plugin has been disabled, you are not protected from hackers!");
		 Bukkit.getServer().getPluginManager().disablePlugin(this);
	}
		
	/**
	 * 
	 * Block the use of some commands
	 * 
	 * 
	 * */
		
		
		List<String> blockedCommands = this.getConfig().getStringList("Blocked");
		
		/**
		 * The list was read once when the plugin was created, so config changes after that are not
		 * seen here.
		 */
		@EventHandler (priority = EventPriority.HIGHEST)
		public void onCommandPreProcess(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		for(String command : blockedCommands) {
		    // The match is on the prefix, so an entry "pl" blocks both "/pl" and "/plugins".
		    if(event.getMessage().toLowerCase().startsWith("/" + command.toLowerCase()) || event.getMessage().equalsIgnoreCase("/" + command)) {
		        event.setCancelled(true);
		        player.sendMessage(ChatColor.RED + "You are not allowed to use this command!");
		        // Stops after the first match so the player gets one message.
		        break;
		    }
		}
		}	
	/**
	 * 
	 * Stop all the player from giving OP to othet players
	 * 
	 * 
	 * */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    if(cmd.getName().equalsIgnoreCase("op")) {
	        // Returning false lets Bukkit show the command's usage text.
	        if(args.length < 1) {
	            sender.sendMessage("Not enough arguments!");
	            return false;
	        }

	        if(sender instanceof Player) {	           
	            sender.sendMessage(ChatColor.RED + "You are not allowed to use this command!");
	            return true;
	        }

	        // Reached only for non-player senders, such as the console.
	        if(!(sender instanceof Player)) {
	            Player target = Bukkit.getServer().getPlayer(args[0]);
	            if(target == null) {
	                sender.sendMessage(args[0] + " is not online!");
	                return false;
	            }
	            target.setOp(true);
	            
	            System.out.println("Opped " + target.getName() + ".");
	            return true;               
	        }
	    } else {
	    	
	    	
	    	
	    	if(cmd.getName().equalsIgnoreCase("?")) {
	 	        sender.sendMessage(ChatColor.RED + "Command blocked!");
	 	        return true;    	
			}
	    	
	    	if(cmd.getName().equalsIgnoreCase("me")) {
	 	        sender.sendMessage(ChatColor.RED + "Command blocked!");
	 	        return true;    	
			}
	    	
	    	if(cmd.getName().equalsIgnoreCase("help")) {
	 	        sender.sendMessage(ChatColor.RED + "Command blocked!");
	 	        return true;    	
			}
	    	
	    }
		// Any other command name is left unhandled.
		return false;

}
	
}
