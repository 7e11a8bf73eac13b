{"status":false}
