<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<jsp:useBean id="login" scope="request" class="sample2.LoginAction"/>
<html>
<head><title>ログイン</title></head>
<body>
ログイン<br>
<form method="post" action="<%= login.PATH %>">
<input type="hidden" name="action" value="info">
ID:<input type="text" name="uid" size="10"><br>
PW:<input type="password" name="password" size="10"><br>
<input type="submit" value="ログイン">
</form>
</body>
</html>
